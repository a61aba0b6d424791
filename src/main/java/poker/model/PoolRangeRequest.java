/*
 * Immutable server message pairing a pool id with an AmountRange, which is stored as the reference
 * passed in; accept dispatches the message to the visitor's overload for this type.
 */
package poker.model;

import app.wrap.ServerMessageVisitor;
import poker.visitor.Message2;

/**
 * A player session joined the pool with the given amount.
 */
public final class PoolRangeRequest implements Message2 {
    private final String poolId;
    private final AmountRange range;

    public PoolRangeRequest(String poolId, AmountRange range) {
        this.poolId = poolId;
        this.range = range;
    }

    public String getPoolId() {
        return poolId;
    }

    public AmountRange getRange() {
        return range;
    }

    public void accept(ServerMessageVisitor visitor) {
        visitor.visit(this);
    }
}
