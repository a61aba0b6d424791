/*
 * Tells every registered listener about a connection established while the owner was DISCONNECTED.
 */
package app.gc.connection;

import statemachine.NoArgListener;

class NotifyConnectedAction extends NoArgListener {

	final GameContainerConnection owner;

	NotifyConnectedAction(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.notifyListenersConnected();
	}
}
