/*
 * Ticket value object: a ChipCollection of a type code, a description and a Credits value, held in
 * public fields. Equality and hashing are delegated to the Equality and HashCodes helpers, and the
 * hash is computed once and cached in hashCache.
 */
package ticket;

import credits.Credits;
import util.ChipCollection;
import util.Equality;
import util.HashCodes;

import java.util.ArrayList;
import java.util.List;

public final class Ticket implements ChipCollection {
	public int type;

	public String description;

	public Credits value;

	/**
	 * Leaves type at 0 and description and value null; callers set the public fields directly.
	 */
	public Ticket() {
		super();
	}

	public Ticket(int type, String description, Credits value) {
		super();
		this.type = type;
		this.description = description;
		this.value = value;
	}

	public String getDescription() {
		return description;
	}

	public Credits getValue() {
		return value;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("Ticket:\n");
		buf.append("\ttype = ");
		buf.append(type);
		buf.append("\n");
		buf.append("\tdescription = ");
		buf.append(description);
		buf.append("\n");
		buf.append("\tvalue = ");
		buf.append(value);
		buf.append("\n");

		return buf.toString();
	}

	/**
	 * Builds a new list each call in value, description, type order, with type boxed to Integer.
	 */
	@Override
	public List getComponents() {
		List result = new ArrayList();
		result.add(value);
		result.add(description);
		result.add(Integer.valueOf(type));
		return result;
	}

	@Override
	public boolean equals(Object other) {
		return Equality.areEqual(this, other);
	}

	/**
	 * Fills the cache from HashCodes, which is given the whole ticket.
	 */
	private void computeHash() {
		hashCache = HashCodes.hashOf(this);
	}

	// -1 means the hash has not been computed yet
	private int hashCache = -1;

	/**
	 * The cache is kept after the first call, so fields must not change once the ticket has been
	 * hashed; a computed hash that happens to be -1 is recomputed on every call.
	 */
	@Override
	public int hashCode() {
		if (hashCache == -1) {
			computeHash();
		}
		return hashCache;
	}
}
