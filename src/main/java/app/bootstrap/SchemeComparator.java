package app.bootstrap;

import java.util.Comparator;

/**
 * Orders scheme prefixes longest first, so "urlmini" is tried before "url"; equal lengths go
 * alphabetically.
 */
class SchemeComparator implements Comparator {
	@Override
	public int compare(final Object first, final Object second) {
		final String a = (String) first;
		final String b = (String) second;
		return a.length() != b.length() ? b.length() - a.length() : a.compareTo(b);
	}
}
