/*
 * Allows every level and source; LogConfigurer registers it under the name "everything".
 */
package app.logging;

public class AllowAllFilter2 implements LogFilter {
	public boolean allow(Level level, Object source) {
		return true;
	}
}
