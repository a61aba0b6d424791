package app.lobby;

import app.delayed.api.ScheduledToken;
import com.melvanix.gfp.client.Node;

// Tracks an outstanding request together with the node it was sent to and its timeout.
final class PendingRequest {

    final int requestId;
    /**
     * node and timeoutHandle are null until setPending, so every reader checks for null first.
     */
    Node node;
    ScheduledToken timeoutHandle;

    PendingRequest(int requestId) {
        this.requestId = requestId;
    }

    public void setPending(Node node, ScheduledToken timeoutHandle) {
        this.node = node;
        this.timeoutHandle = timeoutHandle;
    }
}
