/*
 * Immutable server message that names one pool by its id; accept hands it to the
 * ServerMessageVisitor overload for its own type.
 */
package poker.model;

import app.wrap.ServerMessageVisitor;
import poker.visitor.Message2;

/**
 * The buy-in limits of a session were reached.
 */
public final class BuyInLimitsRequest implements Message2 {
    private final String poolId;

    public BuyInLimitsRequest(String poolId) {
        this.poolId = poolId;
    }

    public String getPoolId() {
        return poolId;
    }

    public void accept(ServerMessageVisitor visitor) {
        visitor.visit(this);
    }
}
