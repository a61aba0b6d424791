/*
 * Receives a node lookup's result: the node hosting the container, or why lookup failed.
 */
package gamecontainer.cluster;

import com.melvanix.gfp.client.Node;

import app.error2.ClientErrorCode;

public interface GameContainerNodeListener {

	void onLocated(ContainerId containerId, Node node);

	void onLocateFailed(ContainerId containerId, ClientErrorCode reason);
}
