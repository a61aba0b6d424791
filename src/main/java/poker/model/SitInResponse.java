/*
 * Immutable server message pairing a session id with a SitInResult of SUCCESS or FAILURE; the id
 * lets a receiver match the outcome to its session, and accept dispatches it to the visitor.
 */
package poker.model;

import app.wrap.ServerMessageVisitor;
import poker.visitor.Message2;

/**
 * The answer to sitting in.
 */
public final class SitInResponse implements Message2 {
    private final String sessionId;
    private final SitInResult result;

    public SitInResponse(String sessionId, SitInResult result) {
        this.sessionId = sessionId;
        this.result = result;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SitInResult getResult() {
        return result;
    }

    public void accept(ServerMessageVisitor visitor) {
        visitor.visit(this);
    }
}
