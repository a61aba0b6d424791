/*
 * Gives the just-attached listener its handle when the shared connection is already up.
 */
package app.gc.connection;

import statemachine.NoArgListener;

class NotifyPendingAction extends NoArgListener {

	final GameContainerConnection owner;

	NotifyPendingAction(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.notifyPendingListener();
	}
}
