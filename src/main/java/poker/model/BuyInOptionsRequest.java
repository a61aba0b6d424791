/*
 * Immutable server message carrying a pool id and three Amounts (minimum, default and maximum),
 * all set once in the constructor; accept dispatches it to the visitor's overload for this type.
 */
package poker.model;

import app.wrap.ServerMessageVisitor;
import poker.visitor.Message2;

/**
 * The amounts a session may top up with.
 */
public final class BuyInOptionsRequest implements Message2 {
    private final String poolId;
    private final Amount minAmount;
    private final Amount defaultAmount;
    private final Amount maxAmount;

    /**
     * Stores the three amounts as given, with no check that minimum, default and maximum are
     * ordered or non-null.
     */
    public BuyInOptionsRequest(String poolId, Amount minAmount, Amount defaultAmount, Amount maxAmount) {
        this.poolId = poolId;
        this.minAmount = minAmount;
        this.defaultAmount = defaultAmount;
        this.maxAmount = maxAmount;
    }

    public String getPoolId() {
        return poolId;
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
