package app.gc.connection;

import statemachine.NoArgListener;

/**
 * CONNECTED to DISCONNECTING: closes the live connection, then disposal follows.
 */
class DisconnectFromConnectedAction extends NoArgListener {

	final GameContainerConnection owner;

	DisconnectFromConnectedAction(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.doDisconnect();
	}
}
