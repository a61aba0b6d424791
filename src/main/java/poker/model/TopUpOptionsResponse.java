/*
 * Immutable server message pairing a session id with a TopUpOptionsRequestResult, SUCCESS or one
 * of six other codes. Unlike BuyInOptionsResponse it names the session the result belongs to;
 * accept dispatches it to the visitor.
 */
package poker.model;

import app.wrap.ServerMessageVisitor;
import poker.visitor.Message2;

/**
 * The answer to a top-up options request.
 */
public final class TopUpOptionsResponse implements Message2 {
    private final String sessionId;
    private final TopUpOptionsRequestResult result;

    public TopUpOptionsResponse(String sessionId, TopUpOptionsRequestResult result) {
        this.sessionId = sessionId;
        this.result = result;
    }

    public String getSessionId() {
        return sessionId;
    }

    public TopUpOptionsRequestResult getResult() {
        return result;
    }

    public void accept(ServerMessageVisitor visitor) {
        visitor.visit(this);
    }
}
