package app.gc.connection;

import statemachine.NoArgListener;

/**
 * CONNECTING to DISCONNECTING when the last listener leaves mid-connect.
 */
class DisconnectingAction extends NoArgListener {

	final GameContainerConnection owner;

	DisconnectingAction(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.doDisconnect();
	}
}
