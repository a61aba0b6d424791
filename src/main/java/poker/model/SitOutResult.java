/*
 * Immutable server message (a class, not an enum) pairing a session id with a SitOutResultCode of
 * SUCCESS or FAILURE; accept dispatches it to the ServerMessageVisitor overload for this type.
 */
package poker.model;

import app.wrap.ServerMessageVisitor;
import poker.visitor.Message2;

/**
 * The answer to sitting out.
 */
public final class SitOutResult implements Message2 {
    private final String sessionId;
    private final SitOutResultCode result;

    public SitOutResult(String sessionId, SitOutResultCode result) {
        this.sessionId = sessionId;
        this.result = result;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SitOutResultCode getResult() {
        return result;
    }

    public void accept(ServerMessageVisitor visitor) {
        visitor.visit(this);
    }
}
