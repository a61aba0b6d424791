package app.gc.connection;

import app.logging.Log;

/**
 * Runnable that moves the connection's state machine on a disconnect, sending CONNECTION_LOST after
 * the optional debug log.
 */
class DisconnectTask implements Runnable {

	final GameContainerConnection connection;

	DisconnectTask(GameContainerConnection connection) {
		this.connection = connection;
	}

	@Override
	public void run() {
		if (Log.isDebug(this)) {
			connection.log.debug(this, "Disconnected from game container: " + connection.containerId);
		}
		connection.stateMachine.sendEvent(ConnectionEvent.CONNECTION_LOST);
	}

}
