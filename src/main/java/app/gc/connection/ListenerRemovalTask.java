/*
 * Runs on the scheduler, drops a listener and reports NO_LISTENERS when none remain.
 */
package app.gc.connection;

import app.listener2.GameListener;

class ListenerRemovalTask implements Runnable {

	final GameContainerConnection owner;
	final GameListener listener;

	ListenerRemovalTask(GameContainerConnection owner, GameListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void run() {
		owner.listeners.unregister(listener);
		// Sent on every removal that leaves the set empty, even when the listener was not
		// registered.
		if (owner.listeners.isEmpty()) {
			owner.stateMachine.sendEvent(ConnectionEvent.NO_LISTENERS);
		}
	}
}
