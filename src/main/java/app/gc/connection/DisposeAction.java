package app.gc.connection;

import statemachine.NoArgListener;

/**
 * DISCONNECTED to DISPOSED: notifies listeners, unregisters, cancels any reconnect.
 */
class DisposeAction extends NoArgListener {

	final GameContainerConnection owner;

	DisposeAction(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.doDispose();
	}
}
