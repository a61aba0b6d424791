/*
 * Starts a new connection attempt when a reconnect is requested after the scheduled wait.
 */
package app.gc.connection;

import statemachine.NoArgListener;

class ReconnectAction extends NoArgListener {

	final GameContainerConnection owner;

	ReconnectAction(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.doConnect();
	}
}
