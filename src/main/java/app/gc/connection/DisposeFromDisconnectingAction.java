package app.gc.connection;

import statemachine.NoArgListener;

/**
 * DISCONNECTING to DISPOSED, which ends a normal disconnect.
 */
class DisposeFromDisconnectingAction extends NoArgListener {

	final GameContainerConnection owner;

	DisposeFromDisconnectingAction(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.doDispose();
	}
}
