/*
 * Immutable client event holding one session id; accept calls the ClientMessageVisitor overload
 * for SessionEndedEvent, chosen at compile time from the static type of this.
 */
package poker.model;

import app.wrap.ClientMessageVisitor;
import poker.visitor.Event2;

/**
 * Asks the pool to refresh the session.
 */
public final class SessionEndedEvent implements Event2 {
    private final String sessionId;

    public SessionEndedEvent(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void accept(ClientMessageVisitor visitor) {
        visitor.visit(this);
    }
}
