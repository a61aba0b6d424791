/*
 * Decides for each level and source whether Log writes a message; the source may be null.
 */
package app.logging;

public interface LogFilter {
	public boolean allow(Level level, Object source);
}
