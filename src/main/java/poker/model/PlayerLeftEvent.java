/*
 * Immutable client event carrying a player id rather than a session id; accept hands it to the
 * ClientMessageVisitor overload for this type.
 */
package poker.model;

import app.wrap.ClientMessageVisitor;
import poker.visitor.Event2;

/**
 * Asks for the state of the session.
 */
public final class PlayerLeftEvent implements Event2 {
    private final String playerId;

    public PlayerLeftEvent(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void accept(ClientMessageVisitor visitor) {
        visitor.visit(this);
    }
}
