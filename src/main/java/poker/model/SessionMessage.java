/*
 * Immutable server message carrying one session id; accept dispatches it to the
 * ServerMessageVisitor overload for SessionMessage, so the type alone says what happened.
 */
package poker.model;

import app.wrap.ServerMessageVisitor;
import poker.visitor.Message2;

/**
 * A player session left the pool table.
 */
public final class SessionMessage implements Message2 {
    private final String sessionId;

    public SessionMessage(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void accept(ServerMessageVisitor visitor) {
        visitor.visit(this);
    }
}
