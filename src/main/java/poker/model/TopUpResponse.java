/*
 * Immutable server message pairing a session id with a TopUpResult, SUCCESS or one of five other
 * codes; accept passes it to the visitor's overload for TopUpResponse.
 */
package poker.model;

import app.wrap.ServerMessageVisitor;
import poker.visitor.Message2;

/**
 * The answer to a top-up.
 */
public final class TopUpResponse implements Message2 {
    private final String sessionId;
    private final TopUpResult result;

    public TopUpResponse(String sessionId, TopUpResult result) {
        this.sessionId = sessionId;
        this.result = result;
    }

    public String getSessionId() {
        return sessionId;
    }

    public TopUpResult getResult() {
        return result;
    }

    public void accept(ServerMessageVisitor visitor) {
        visitor.visit(this);
    }
}
