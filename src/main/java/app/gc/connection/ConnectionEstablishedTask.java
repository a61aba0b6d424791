/*
 * Runs on the owner's scheduler with the connection the container just opened.
 */
package app.gc.connection;

import app.error2.ByteMessageListener;
import app.logging.Log;

class ConnectionEstablishedTask implements Runnable {

	final GameContainerConnection owner;
	final ByteMessageListener connection;

	ConnectionEstablishedTask(GameContainerConnection owner, ByteMessageListener connection) {
		this.owner = owner;
		this.connection = connection;
	}

	@Override
	public void run() {
		if (Log.isDebug(this)) { owner.log.debug(this, "Connection established to game container: " + owner.containerId); }
		// Stored before the event so that sends, and the close in DISPOSED or doDisconnect, reach
		// the live connection instead of the guard.
		owner.connection = connection;
		owner.stateMachine.sendEvent(ConnectionEvent.CONNECTION_ESTABLISHED);
	}
}
