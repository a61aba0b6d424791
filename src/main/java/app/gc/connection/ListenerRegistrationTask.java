/*
 * Runs on the scheduler and records a listener together with its own handle in the owner's
 * listener set.
 */
package app.gc.connection;

import app.error2.ByteMessageListener;
import app.listener2.GameListener;

class ListenerRegistrationTask implements Runnable {

	final GameContainerConnection owner;
	final GameListener listener;
	final ByteMessageListener connection;

	ListenerRegistrationTask(GameContainerConnection owner, GameListener listener, ByteMessageListener connection) {
		this.owner = owner;
		this.listener = listener;
		this.connection = connection;
	}

	@Override
	public void run() {
		// Registering the same listener again replaces its earlier handle, since the set is a map.
		owner.listeners.register(listener, connection);
	}
}
