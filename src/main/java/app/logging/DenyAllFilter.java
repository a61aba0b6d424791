/*
 * Rejects every message; Log starts with it, and LogConfigurer maps "no_logging" to it.
 */
package app.logging;

public class DenyAllFilter implements LogFilter {
	public boolean allow(Level level, Object source) {
		return false;
	}
}
