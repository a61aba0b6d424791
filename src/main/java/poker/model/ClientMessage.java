/*
 * Immutable server message carrying three table settings that TableConfig also holds under the
 * same names: a long timeoutMillis, a rake percentage and a rebuy limit.
 */
package poker.model;

import app.wrap.ServerMessageVisitor;
import poker.visitor.Message2;

/**
 * Changed settings of the pool table.
 */
public final class ClientMessage implements Message2 {
    private final long timeoutMillis;
    private final int rakePercent;
    private final int maxRebuys;

    /**
     * rakePercent and maxRebuys are adjacent ints, so swapping them still compiles; no argument's
     * range is checked.
     */
    public ClientMessage(long timeoutMillis, int rakePercent, int maxRebuys) {
        this.timeoutMillis = timeoutMillis;
        this.rakePercent = rakePercent;
        this.maxRebuys = maxRebuys;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public int getRakePercent() {
        return rakePercent;
    }

    public int getMaxRebuys() {
        return maxRebuys;
    }

    public void accept(ServerMessageVisitor visitor) {
        visitor.visit(this);
    }
}
