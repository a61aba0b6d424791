/*
 * Reports a connection failure to all listeners and schedules a retry. The work is in accept,
 * which receives the event, and run does nothing.
 */
package app.gc.connection;

import app.error2.ClientErrorCode;
import statemachine.NoArgListener;

class ReconnectScheduleAction extends NoArgListener {

	final GameContainerConnection owner;

	ReconnectScheduleAction(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
	}

	@Override
	public void accept(Object param) {
		// The casts expect the ConnectionEvent built in ConnectionFailedTask with its
		// ClientErrorCode.
		final ClientErrorCode error = (ClientErrorCode)((ConnectionEvent)param).getError();
		owner.notifyListenersError(error);
		owner.scheduleReconnect();
	}
}
