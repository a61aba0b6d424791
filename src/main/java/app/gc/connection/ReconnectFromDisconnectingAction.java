/*
 * Starts a new connection attempt when a listener attaches while a disconnect is in progress.
 */
package app.gc.connection;

import statemachine.NoArgListener;

class ReconnectFromDisconnectingAction extends NoArgListener {

	final GameContainerConnection owner;

	ReconnectFromDisconnectingAction(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.doConnect();
	}
}
