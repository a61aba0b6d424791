/*
 * Declares a single no-argument callback that is invoked on a timeout.
 */
package app.table;

public interface TimeoutCallback {

	public abstract void onTimeout();
}
