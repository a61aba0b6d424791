package app.logging;

/**
 * The "warn" filter: ERROR, SYSTEM_INFO and WARNING.
 */
class LevelListFilter implements LogFilter {
	public boolean allow(Level level, Object source) {
		return level == Level.ERROR || level == Level.SYSTEM_INFO || level == Level.WARNING;
	}
}
