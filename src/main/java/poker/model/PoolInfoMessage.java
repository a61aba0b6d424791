/*
 * Immutable server message wrapping one BuddyRecord for a pool; accept passes it to the visitor's
 * overload for PoolInfoMessage.
 */
package poker.model;

import app.wrap.ServerMessageVisitor;
import poker.visitor.Message2;

/**
 * The row of one pool.
 */
public final class PoolInfoMessage implements Message2 {
    private final BuddyRecord pool;

    public PoolInfoMessage(BuddyRecord pool) {
        this.pool = pool;
    }

    public BuddyRecord getPool() {
        return pool;
    }

    public void accept(ServerMessageVisitor visitor) {
        visitor.visit(this);
    }
}
