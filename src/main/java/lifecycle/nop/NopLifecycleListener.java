/*
 * Lifecycle listener whose callbacks all do nothing.
 */
package lifecycle.nop;

import app.lifecycle.ConnectionStateListener;

public class NopLifecycleListener implements ConnectionStateListener {
	public void onConnect() {
	}

	public void onDisconnect() {
	}

	public void onReset() {
	}
}
