/*
 * Immutable client event holding one session id; it has the same shape as SessionEndedEvent, so
 * visitors tell the two apart only by overload.
 */
package poker.model;

import app.wrap.ClientMessageVisitor;
import poker.visitor.Event2;

/**
 * Leaves the pool with the session.
 */
public final class SessionEvent implements Event2 {
    private final String sessionId;

    public SessionEvent(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void accept(ClientMessageVisitor visitor) {
        visitor.visit(this);
    }
}
