package poker.model;

import app.wrap.ServerMessageVisitor;
import poker.visitor.Message2;

/**
 * A range of amounts: buy-in limits, or a blind or buy-in range of a pool table.
 */
public final class AmountRange implements Message2 {
    private final Amount minAmount;
    private final Amount defaultAmount;
    private final Amount maxAmount;

    public AmountRange(Amount minAmount, Amount defaultAmount, Amount maxAmount) {
        this.minAmount = minAmount;
        this.defaultAmount = defaultAmount;
        this.maxAmount = maxAmount;
    }

    public Amount getMinAmount() {
        return minAmount;
    }

    public Amount getDefaultAmount() {
        return defaultAmount;
    }

    public Amount getMaxAmount() {
        return maxAmount;
    }

    public void accept(ServerMessageVisitor visitor) {
        visitor.visit(this);
    }
}
