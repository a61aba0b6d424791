package app.gc.connection;

import statemachine.NoArgListener;

/**
 * CONNECTED to DISPOSED on shutdown, timeout or a missing container.
 */
class DisposeFromConnectedAction extends NoArgListener {

	final GameContainerConnection owner;

	DisposeFromConnectedAction(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.doDispose();
	}
}
