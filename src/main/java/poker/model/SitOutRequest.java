/*
 * Immutable server message naming a session and why it was sat out, as a SessionSitOutReason of
 * REQUESTED or BUSTED; accept passes it to the visitor's overload for SitOutRequest.
 */
package poker.model;

import app.wrap.ServerMessageVisitor;
import poker.visitor.Message2;

/**
 * A player session was sat out.
 */
public final class SitOutRequest implements Message2 {
    private final String sessionId;
    private final SessionSitOutReason reason;

    public SitOutRequest(String sessionId, SessionSitOutReason reason) {
        this.sessionId = sessionId;
        this.reason = reason;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionSitOutReason getReason() {
        return reason;
    }

    public void accept(ServerMessageVisitor visitor) {
        visitor.visit(this);
    }
}
