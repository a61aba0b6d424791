/*
 * Runs on the scheduler and asks the state machine to connect on behalf of one newly attached
 * listener.
 */
package app.gc.connection;

import app.listener2.GameListener;

class ListenerAttachTask implements Runnable {

	final GameContainerConnection owner;
	final GameListener listener;

	ListenerAttachTask(GameContainerConnection owner, GameListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void run() {
		owner.pendingListener = listener;
		owner.stateMachine.sendEvent(ConnectionEvent.CONNECT_REQUEST);
		// Cleared at once, so a later CONNECT_REQUEST from ReconnectTask does not notify this
		// listener again.
		owner.pendingListener = null;
	}
}
