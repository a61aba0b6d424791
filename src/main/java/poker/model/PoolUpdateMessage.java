package poker.model;

import app.wrap.ServerMessageVisitor;
import poker.visitor.Message2;

/**
 * A changed row of one pool; a value of zero or below removes it.
 */
public final class PoolUpdateMessage implements Message2 {
    private final BuddyRecord pool;

    public PoolUpdateMessage(BuddyRecord pool) {
        this.pool = pool;
    }

    public BuddyRecord getPool() {
        return pool;
    }

    public void accept(ServerMessageVisitor visitor) {
        visitor.visit(this);
    }
}
