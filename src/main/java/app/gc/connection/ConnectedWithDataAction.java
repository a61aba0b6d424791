/*
 * Closes a connection that is established after its owner is already disposed.
 */
package app.gc.connection;

import statemachine.NoArgListener;

class ConnectedWithDataAction extends NoArgListener {

	final GameContainerConnection owner;

	ConnectedWithDataAction(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.connection.close();
	}
}
