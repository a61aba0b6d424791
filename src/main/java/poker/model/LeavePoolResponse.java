/*
 * Immutable server message pairing a session id with a LeavePoolResult of SUCCESS or FAILURE, so a
 * receiver can tell which session the outcome belongs to; accept dispatches it to the visitor.
 */
package poker.model;

import app.wrap.ServerMessageVisitor;
import poker.visitor.Message2;

/**
 * The answer to leaving the pool.
 */
public final class LeavePoolResponse implements Message2 {
    private final String sessionId;
    private final LeavePoolResult result;

    public LeavePoolResponse(String sessionId, LeavePoolResult result) {
        this.sessionId = sessionId;
        this.result = result;
    }

    public String getSessionId() {
        return sessionId;
    }

    public LeavePoolResult getResult() {
        return result;
    }

    public void accept(ServerMessageVisitor visitor) {
        visitor.visit(this);
    }
}
