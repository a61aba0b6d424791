/*
 * Immutable server message pairing a session id with a long timeoutMillis; accept dispatches it to
 * the ServerMessageVisitor overload for TimeoutMessage, which decides what the value is used for.
 */
package poker.model;

import app.wrap.ServerMessageVisitor;
import poker.visitor.Message2;

/**
 * The next round of a session: its game container (table) id.
 */
public final class TimeoutMessage implements Message2 {
    private final String sessionId;
    private final long timeoutMillis;

    public TimeoutMessage(String sessionId, long timeoutMillis) {
        this.sessionId = sessionId;
        this.timeoutMillis = timeoutMillis;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public void accept(ServerMessageVisitor visitor) {
        visitor.visit(this);
    }
}
