/*
 * Runs on the owner's scheduler after the container reports a disconnect, then logs it and feeds
 * CONNECTION_LOST to the state machine.
 */
package app.gc.connection;

import app.logging.Log;

class ConnectionClosedTask implements Runnable {

	final GameContainerConnection owner;

	ConnectionClosedTask(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (Log.isDebug(this)) { owner.log.debug(this, "Connection closed to game container: " + owner.containerId); }
		owner.stateMachine.sendEvent(ConnectionEvent.CONNECTION_LOST);
	}
}
