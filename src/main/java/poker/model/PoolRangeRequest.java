package poker.model;

import app.wrap.ServerMessageVisitor;
import poker.visitor.Message2;

/**
 * A player session joined the pool with the given amount.
 */
public final class PoolRangeRequest implements Message2 {
    private final String poolId;
    private final AmountRange maxAmount;

    public PoolRangeRequest(String poolId, AmountRange maxAmount) {
        this.poolId = poolId;
        this.maxAmount = maxAmount;
    }

    public String getPoolId() {
        return poolId;
    }

    public AmountRange getMaxAmount() {
        return maxAmount;
    }

    public void accept(ServerMessageVisitor visitor) {
        visitor.visit(this);
    }
}
