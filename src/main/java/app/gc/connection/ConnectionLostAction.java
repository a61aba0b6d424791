/*
 * Tells listeners that the link dropped, then schedules a reconnect after the policy's delay.
 */
package app.gc.connection;

import statemachine.NoArgListener;

class ConnectionLostAction extends NoArgListener {

	final GameContainerConnection owner;

	ConnectionLostAction(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.notifyListenersDisconnected();
		owner.scheduleReconnect();
	}
}
