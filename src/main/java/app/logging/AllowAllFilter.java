/*
 * Lets every message through at every level and from every source; LogConfigurer registers it
 * under "debug".
 */
package app.logging;

public class AllowAllFilter implements LogFilter {
	public boolean allow(Level level, Object source) {
		return true;
	}
}
