/*
 * Immutable client event carrying only a session id; accept calls the ClientMessageVisitor
 * overload that the compiler picks for CancelEvent.
 */
package poker.model;

import app.wrap.ClientMessageVisitor;
import poker.visitor.Event2;

/**
 * Asks for the top-up options of the session.
 */
public final class CancelEvent implements Event2 {
    private final String sessionId;

    public CancelEvent(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void accept(ClientMessageVisitor visitor) {
        visitor.visit(this);
    }
}
