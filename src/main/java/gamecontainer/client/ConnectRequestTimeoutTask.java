/*
 * Logs the timed-out connect request, then fails the join with TIMED_OUT under the connection's
 * own request id on the serial executor.
 */
package gamecontainer.client;

import app.error2.ClientErrorCode;

class ConnectRequestTimeoutTask implements Runnable {
	final ConnectRequestCallback callback;

	ConnectRequestTimeoutTask(ConnectRequestCallback callback) {
		this.callback = callback;
	}

	public void run() {
		callback.owner.logger.info("ConnectGameContainerRequest "
				+ "for game container "
				+ callback.containerId.getValue()
				+ " on node "
				+ callback.node.getId()
				+ " timed out");

		callback.owner.onJoinFailed(callback.owner.requestId,
				ClientErrorCode.TIMED_OUT);
	}
}
