/*
 * Scheduled by requestNode as the lookup timeout; when it fires it queues a NodeRequestTimeoutTask
 * on the manager's serial executor with the container and request id.
 */
package gamecontainer.cluster;

import app.delayed.api.Receiver;

class NodeRequestCallback implements Receiver {

	final ContainerId containerId;
	final int requestId;
	final GameContainerClusterManager owner;

	NodeRequestCallback(GameContainerClusterManager owner, ContainerId containerId,
							int requestId) {
		this.owner = owner;
		this.containerId = containerId;
		this.requestId = requestId;
	}

	public void accept(Object value) {
		owner.executor.submit(new NodeRequestTimeoutTask(this));
	}

}
