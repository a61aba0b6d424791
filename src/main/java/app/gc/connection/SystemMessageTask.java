/*
 * Runnable that forwards one ConnectionMessage from the game container to the connection's
 * listeners through onMessage, after a debug log naming the container id when debug logging is on.
 */
package app.gc.connection;

import app.listener.ConnectionMessage;
import app.logging.Log;

class SystemMessageTask implements Runnable {

	final GameContainerConnection connection;
	final ConnectionMessage message;

	SystemMessageTask(GameContainerConnection connection, ConnectionMessage message) {
		this.connection = connection;
		this.message = message;
	}

	@Override
	public void run() {
		if (Log.isDebug(this)) {
			connection.log.debug(this, "System message received from game container: " + connection.containerId);
		}
		connection.listeners.onMessage(message);
	}

}
