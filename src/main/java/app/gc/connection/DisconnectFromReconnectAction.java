package app.gc.connection;

import statemachine.NoArgListener;

/**
 * The last listener left while a reconnect waits: moves to DISCONNECTING.
 */
class DisconnectFromReconnectAction extends NoArgListener {

	final GameContainerConnection owner;

	DisconnectFromReconnectAction(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.doDisconnect();
	}
}
