/*
 * Immutable server message carrying a player id rather than a session id; accept passes it to the
 * ServerMessageVisitor overload for SeatRequest.
 */
package poker.model;

import app.wrap.ServerMessageVisitor;
import poker.visitor.Message2;

/**
 * A player session is seated (sitting in) again.
 */
public final class SeatRequest implements Message2 {
    private final String playerId;

    public SeatRequest(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void accept(ServerMessageVisitor visitor) {
        visitor.visit(this);
    }
}
