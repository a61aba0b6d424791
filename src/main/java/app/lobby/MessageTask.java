/*
 * Queued form of onNodeMessage: it keeps the node and stream and passes them to the owner's target
 * when run, so the stream is not touched until then.
 */
package app.lobby;

import com.melvanix.gfp.client.Node;

import java.io.InputStream;

class MessageTask implements Runnable {

    final Node node;
    final InputStream stream;
    final DispatchingMessageListener owner;

    MessageTask(DispatchingMessageListener owner, Node node, InputStream stream) {
        this.owner = owner;
        this.node = node;
        this.stream = stream;
    }

    public void run() {
        owner.target.onNodeMessage(node, stream);
    }
}
