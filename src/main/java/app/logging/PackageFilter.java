/*
 * Chooses a filter for each message from the class name of the source object. An exact class entry
 * wins; otherwise the longest registered package that contains the class wins; otherwise the
 * default filter decides. Null sources always use the default, and adding a package name again
 * replaces its earlier filter.
 */
package app.logging;

import app.util.Preconditions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Select a log filter based on the package name
 */
class PackageFilter implements LogFilter {
	private LogFilter defaultFilter;
	private Map filters;

	PackageFilter(LogFilter defaultFilter) {
		filters = new HashMap();
		Preconditions.requireNonNull(defaultFilter);
		this.defaultFilter = defaultFilter;
	}

	public void addFilter(String packageName, LogFilter logFilter) {
		Preconditions.requireNonNull((Object) packageName);
		Preconditions.requireNonNull(logFilter);
		filters.put(packageName, logFilter);
	}

	public boolean allow(Level level, Object source) {
		LogFilter levels = defaultFilter;
		// The runtime class is used, so a subclass that lives in another package gets the filter
		// of that package.
		if (source != null) levels = findFilter(source.getClass().getName());
		return levels.allow(level, source);
	}

	/**
	 * With entries app and app.logging, the class app.logging.Log matches both as packages and
	 * app.logging wins by length; app.game.GameType matches only app; game.Table matches neither
	 * and gets the default.
	 */
	LogFilter findFilter(String className) {
		String bestMatch = "";
		String regex = "\\."; //define the regex expression as a string for matching packages
		for (Iterator i = filters.keySet().iterator(); i.hasNext();) {
			String thisMatch = (String) i.next();
			if (className.equals(thisMatch))
				return (LogFilter) filters.get(thisMatch);
			// A dot must follow the entry, so an entry app does not match a class named
			// application.Main.
			if (className.matches(thisMatch + regex + ".*")
				&& thisMatch.length() > bestMatch.length())
				bestMatch = thisMatch;
		}
		if (bestMatch.length() == 0)
			return defaultFilter;
		return (LogFilter) filters.get(bestMatch);
	}
}
