/*
 * Immutable client event that pairs a player id with an amount.
 */
package poker.model;

import app.wrap.ClientMessageVisitor;
import poker.visitor.Event2;

/**
 * Tops up the session with the amount.
 */
public final class AmountEvent implements Event2 {
    private final String playerId;
    private final Amount amount;

    public AmountEvent(String playerId, Amount amount) {
        this.playerId = playerId;
        this.amount = amount;
    }

    public String getPlayerId() {
        return playerId;
    }

    public Amount getAmount() {
        return amount;
    }

    /**
     * Double dispatch: visit(this) picks the ClientMessageVisitor overload for AmountEvent at
     * compile time, so no cast is needed.
     */
    public void accept(ClientMessageVisitor visitor) {
        visitor.visit(this);
    }
}
