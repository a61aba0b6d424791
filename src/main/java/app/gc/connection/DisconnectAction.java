package app.gc.connection;

import statemachine.NoArgListener;

/**
 * DISCONNECTED to DISCONNECTING once the last listener is removed.
 */
class DisconnectAction extends NoArgListener {

	final GameContainerConnection owner;

	DisconnectAction(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.doDisconnect();
	}
}
