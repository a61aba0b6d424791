/*
 * Transition action that starts a connection attempt through the owner's doConnect.
 */
package app.gc.connection;

import statemachine.NoArgListener;

class ConnectAction extends NoArgListener {

	final GameContainerConnection owner;

	ConnectAction(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.doConnect();
	}
}
