package app.client;

import com.melvanix.gfp.client.Node;

/**
 * Sends to one node through sendToNode; onMessageFrom has already dropped calls with a null node.
 */
class SendNodeBytesTask implements Runnable { 
	final ServiceClient owner;
	final Node nodeId;
	final byte[] bytes;
	SendNodeBytesTask(final ServiceClient _owner, final Node _nodeId, final byte[] _bytes) {
		owner = _owner;
		nodeId = _nodeId;
		bytes = _bytes;
	}
	public void run() {
		owner.client.sendToNode(owner.serviceId, nodeId, bytes);
	}		
}
