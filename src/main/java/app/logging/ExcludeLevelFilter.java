package app.logging;

/**
 * The "standard" filter: every level except DEBUG.
 */
class ExcludeLevelFilter implements LogFilter {
	public boolean allow(Level level, Object source) {
		return level != Level.DEBUG;
	}
}
