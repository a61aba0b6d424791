package app.lobby;

import com.melvanix.gfp.client.Node;
import com.melvanix.gfp.client.NodeMessageListener;
import app.executor.SerialExecutor;

import java.io.InputStream;

/**
 * Queues each connection event for target. The stream is passed on unread, and target reads it
 * only when the task runs.
 */
public class DispatchingMessageListener implements NodeMessageListener {

    private final SerialExecutor executor;
    final NodeMessageListener target;

    public DispatchingMessageListener(SerialExecutor executor, NodeMessageListener target) {
        this.executor = executor;
        this.target = target;
    }

    public void onNodeDisconnected(Node node) {
        executor.submit(new NodeDisconnectedTask(this, node));
    }

    public void onMessage(Node node, InputStream stream) {
        executor.submit(new MessageTask(this, node, stream));
    }

    public void onDisconnected() {
        executor.submit(new DisconnectedTask(this));
    }

    /**
     * Messages that arrive without a node are dropped without queueing a task.
     */
    public void onMessage(InputStream stream) {}
}
