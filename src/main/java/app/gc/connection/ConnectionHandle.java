/*
 * Per-listener view of a shared container connection, which forwards sends and ends that
 * listener's share on close.
 */
package app.gc.connection;

import app.error2.ByteMessageListener;
import app.listener2.GameListener;

class ConnectionHandle implements ByteMessageListener {

	private final GameContainerConnection connection;
	private final GameListener listener;

	ConnectionHandle(GameContainerConnection connection, GameListener listener) {
		this.connection = connection;
		this.listener = listener;
		// On the default single-thread scheduler, registration is queued before the attach, so
		// NotifyPendingAction can find this handle.
		connection.addListener(listener, this);
		connection.connectWithListener(this.listener);
	}

	@Override
	public void send(byte[] data) {
		connection.send(data);
	}

	@Override
	public void close() {
		// Removing the last listener is what ends the shared link, through NO_LISTENERS; the
		// owner's close does nothing.
		connection.removeListener(listener);
		connection.close();
	}
}
