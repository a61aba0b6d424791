package app.lobby;

import com.melvanix.gfp.client.Node;

/**
 * Queued form of onNodeUnreachable; it forwards the node to target.
 */
class NodeDisconnectedTask implements Runnable {

    final Node node;
    final DispatchingMessageListener owner;

    NodeDisconnectedTask(DispatchingMessageListener owner, Node node) {
        this.owner = owner;
        this.node = node;
    }

    public void run() {
        owner.target.onNodeUnreachable(node);
    }
}
