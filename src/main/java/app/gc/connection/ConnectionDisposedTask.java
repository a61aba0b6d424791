/*
 * Runs on the owner's scheduler after a disposal is reported, including the one doDisconnect
 * queues, and sends CONNECTION_DISPOSED.
 */
package app.gc.connection;

import app.logging.Log;

class ConnectionDisposedTask implements Runnable {

	final GameContainerConnection owner;

	ConnectionDisposedTask(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (Log.isDebug(this)) { owner.log.debug(this, "Connection disposed for game container: " + owner.containerId); }
		owner.stateMachine.sendEvent(ConnectionEvent.CONNECTION_DISPOSED);
	}
}
