/*
 * Logs the timed-out lookup and fails it with TIMED_OUT; onNodeFailure ignores this when that
 * request id is no longer the pending one.
 */
package gamecontainer.cluster;

import app.error2.ClientErrorCode;

class NodeRequestTimeoutTask implements Runnable {
	final NodeRequestCallback request;

	NodeRequestTimeoutTask(NodeRequestCallback request) {
		this.request = request;
	}

	public void run() {
		request.owner.getLogger().info(
				"GameContainerClusterNodeRequest for gamecontainer "
						+ request.containerId + " timed out");
		request.owner.onNodeFailure(request.requestId, request.containerId,
				ClientErrorCode.TIMED_OUT);
	}
}
