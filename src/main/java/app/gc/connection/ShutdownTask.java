/*
 * Runs on the scheduler after a container shutdown. The reason is only logged, and the owner is
 * driven toward DISPOSED like any disposal, which is ignored while a reconnect is scheduled.
 */
package app.gc.connection;

import app.error2.ShutdownReason;
import app.logging.Log;

class ShutdownTask implements Runnable {

	final GameContainerConnection owner;
	final ShutdownReason reason;

	ShutdownTask(GameContainerConnection owner, ShutdownReason reason) {
		this.owner = owner;
		this.reason = reason;
	}

	@Override
	public void run() {
		if (Log.isDebug(this)) { owner.log.debug(this, "Game container: " + owner.containerId + " was shutdown with reason: " + reason); }
		owner.stateMachine.sendEvent(ConnectionEvent.CONNECTION_DISPOSED);
	}
}
