/*
 * Transition action that tells every registered listener that the container connection is
 * established.
 */
package app.gc.connection;

import statemachine.NoArgListener;

class ConnectedAction extends NoArgListener {

	final GameContainerConnection owner;

	ConnectedAction(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.notifyListenersConnected();
	}
}
