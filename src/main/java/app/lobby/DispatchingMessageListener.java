/*
 * Wraps a StreamHandler so that node messages, unreachable nodes and end of stream are each
 * submitted to executor as a task that later calls target. onData is not forwarded and does
 * nothing.
 */
package app.lobby;

import com.melvanix.gfp.client.Node;
import com.melvanix.gfp.client.StreamHandler;
import app.executor.SerialExecutor;

import java.io.InputStream;

public class DispatchingMessageListener implements StreamHandler {

    private final SerialExecutor executor;
    /**
     * Package-private so the task classes can call it when run.
     */
    final StreamHandler target;

    public DispatchingMessageListener(SerialExecutor executor, StreamHandler target) {
        this.executor = executor;
        this.target = target;
    }

    public void onNodeUnreachable(Node node) {
        executor.submit(new NodeDisconnectedTask(this, node));
    }

    public void onNodeMessage(Node node, InputStream stream) {
        executor.submit(new MessageTask(this, node, stream));
    }

    public void onEnd() {
        executor.submit(new DisconnectedTask(this));
    }

    public void onData(InputStream stream) {}
}
