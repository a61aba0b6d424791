package app.gc.connection;

import statemachine.NoArgListener;

/**
 * CONNECTING to DISPOSED, for example when the container does not exist.
 */
class DisposeFromConnectingAction extends NoArgListener {

	final GameContainerConnection owner;

	DisposeFromConnectingAction(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.doDispose();
	}
}
