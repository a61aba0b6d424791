/*
 * Fires after the reconnect delay and requests a connection through the state machine.
 */
package app.gc.connection;

class ReconnectTask implements Runnable {

	final GameContainerConnection owner;

	ReconnectTask(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.stateMachine.sendEvent(ConnectionEvent.CONNECT_REQUEST);
	}
}
