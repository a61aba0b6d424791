/*
 * Wraps a possibly null string so it can serve as a map key, with equality and hashing taken from
 * the value.
 */
package com.melvanix.gfp.client;

/**
 * Key type wrapping a string value
 * 
 */
public class StringKey {
	private final String value;

	public StringKey(final String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null value gives 31 (31 * 1 + 0); otherwise the result is 31 plus the string's hash,
		// with int overflow wrapping.
		result = prime * result + ((value == null) ? 0 : value.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match, so a subclass instance never equals a plain StringKey;
		// two null values count as equal.
		if (getClass() != obj.getClass())
			return false;
		final StringKey other = (StringKey) obj;
		if (value == null) {
			if (other.value != null)
				return false;
		} else if (!value.equals(other.value))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return value;
	}	
}
