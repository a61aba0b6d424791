/*
 * Runs when a connect request's scheduled timeout fires and queues the timeout handling on the
 * owning connection's serial executor instead of running it inside accept.
 */
package gamecontainer.client;

import com.melvanix.gfp.client.Node;

import app.delayed.api.Receiver;
import gamecontainer.cluster.ContainerId;

class ConnectRequestCallback implements Receiver {

	final ContainerId containerId;
	final Node node;
	final GameContainerConnection owner;

	ConnectRequestCallback(GameContainerConnection owner,
			ContainerId containerId, Node node) {
		this.owner = owner;
		this.containerId = containerId;
		this.node = node;
	}

	public void accept(Object value) {
		owner.executor.submit(new ConnectRequestTimeoutTask(this));
	}

}
