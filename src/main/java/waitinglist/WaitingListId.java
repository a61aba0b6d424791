/*
 * Wraps a numeric waiting-list id and converts it to and from a string form with the prefix WL-.
 * Equality and hashing go through the shared helpers, and the hash is cached after first use.
 */
package waitinglist;

import util.ChipCollection;
import util.Equality;
import util.HashCodes;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents an id of a waiting list in the system.
 * The string form carries the prefix "WL-".
 * 
 */
public class WaitingListId implements ChipCollection {

    /**
     * Shared constant for id 0.
     */
    public static final WaitingListId NONE = new WaitingListId(0L);
    
	private final long id;
	private int hashCodeCache = -1;

	public WaitingListId(long waitingListId) {
		id = waitingListId;
	}
	
	/**
	 * Parses the WL- form; for example, WL-42 gives 42. A missing prefix or a non-numeric
	 * remainder throws IllegalArgumentException, and a null snippet throws NullPointerException.
	 */
	public WaitingListId(String snippet) {
		if (!snippet.startsWith("WL-")) {
			throw new IllegalArgumentException("Waiting list string has wrong prefix: " + snippet);
		}
		try {
			id = Long.parseLong(snippet.substring("WL-".length()));
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Waiting list string has wrong format: " + snippet);
		}
	}
	
	public long getId() {
		return id;
	}
	
	/**
	 * Digits only, without the prefix. toWireString adds the prefix back, so its output parses
	 * again through the string constructor.
	 */
	public String getIdString() {
		return String.valueOf(id);
	}
	
	public String toWireString() {
		return "WL-" + String.valueOf(id);
	}
	
	@Override
	public List getComponents() {
		List list = new ArrayList();
		list.add(Long.valueOf(id));
		return list;
	}
	
	/** Compares contents. */
	@Override
	public boolean equals(Object o) {
		return Equality.equal(this, o);
	}

	private void computeHash() {
		hashCodeCache = HashCodes.compute(this);
	}

	@Override
	public int hashCode() {
		// A value of -1 means not computed yet, so the hash is worked out on first use.
		if (hashCodeCache == -1) {
			computeHash();
		}
		return hashCodeCache;
	}

}
