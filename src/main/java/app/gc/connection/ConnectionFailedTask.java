/*
 * Runs on the owner's scheduler after a connection error and turns the error code into a state
 * machine event.
 */
package app.gc.connection;

import app.error2.ClientErrorCode;
import app.logging.Log;

class ConnectionFailedTask implements Runnable {

	final GameContainerConnection owner;
	final ClientErrorCode reason;

	ConnectionFailedTask(GameContainerConnection owner, ClientErrorCode reason) {
		this.owner = owner;
		this.reason = reason;
	}

	@Override
	public void run() {
		if (Log.isError(this)) { owner.log.warn(this, "Connection failed to game container: " + owner.containerId + " with reason: " + reason); }
		// A container that does not exist is treated as disposed and not retried; other codes ride
		// on the event so ReconnectScheduleAction can report them.
		if (reason == ClientErrorCode.GAME_CONTAINER_DOES_NOT_EXIST) {
			owner.stateMachine.sendEvent(ConnectionEvent.CONNECTION_DISPOSED);
		} else {
			owner.stateMachine.sendEvent(new ConnectionEvent(ConnectionEventType.CONNECTION_FAILED, reason));
		}
	}
}
