/*
 * Holds four final buy-in amounts: minimum, maximum, minimum interval and default. Equality and
 * hashing are delegated to Equality and HashCodes, with this object passed in. getComponents
 * exposes the four amounts in a fixed order.
 */
package app.reserve;

import util.ChipCollection;
import util.Equality;
import util.HashCodes;
import credits.Credits;

import java.util.ArrayList;
import java.util.List;

public class ReserveMoneyOptions implements ChipCollection {
	/**
	 * Shared instance with all four amounts set to Credits.ZERO.
	 */
	public static final ReserveMoneyOptions EMPTY = new ReserveMoneyOptions();

	private final Credits minBuyIn;
	private final Credits maxBuyIn;
	private final Credits minInterval;
	private final Credits defaultBuyIn;
	/**
	 * -1 marks the hash as not yet computed; if hashOf returns -1 itself, the hash is recomputed
	 * on every call.
	 */
	private int cachedHash = -1;

	/**
	 * Package-private, so code outside app.reserve gets an all-zero instance only through EMPTY.
	 */
	ReserveMoneyOptions() {
		this(Credits.ZERO, Credits.ZERO, Credits.ZERO, Credits.ZERO);
	}

	public ReserveMoneyOptions(Credits minBuyIn, Credits maxBuyIn, Credits minInterval,
			Credits defaultBuyIn) {

		this.minBuyIn = minBuyIn;
		this.maxBuyIn = maxBuyIn;
		this.minInterval = minInterval;
		this.defaultBuyIn = defaultBuyIn;
	}

	public Credits getMinBuyIn() {
		return this.minBuyIn;
	}

	public Credits getMaxBuyIn() {
		return this.maxBuyIn;
	}

	public Credits getMinInterval() {
		return this.minInterval;
	}

	public Credits getDefaultBuyIn() {
		return this.defaultBuyIn;
	}

	@Override
	public boolean equals(Object o) {
		return Equality.areEqual(this, o);
	}

	private void computeHash() {
		cachedHash = HashCodes.hashOf(this);
	}

	@Override
	public int hashCode() {
		if (cachedHash == -1) {
			computeHash();
		}

		return cachedHash;
	}

	@Override
	public List getComponents() {
		// Fixed order: minBuyIn, maxBuyIn, minInterval, defaultBuyIn. A new list is built on each
		// call, so changing it leaves this object untouched.
		List result = new ArrayList();
		result.add(minBuyIn);
		result.add(maxBuyIn);
		result.add(minInterval);
		result.add(defaultBuyIn);
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ReserveMoneyOptions[");
		sb.append("minBuyIn=");
		sb.append(minBuyIn);
		sb.append(", maxBuyIn=");
		sb.append(maxBuyIn);
		sb.append(", minInterval=");
		sb.append(minInterval);
		sb.append(", defaultBuyIn=");
		sb.append(defaultBuyIn);
		return sb.toString();
	}
}
