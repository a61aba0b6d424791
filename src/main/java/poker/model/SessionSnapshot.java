/*
 * Immutable record of one player session: its id, an Amount, a SessionState (SITTING_OUT,
 * SITTING_IN or BUSTED) and a long timestamp. It has no accept method, so it travels inside other
 * objects rather than being dispatched itself.
 */
package poker.model;

/**
 * One player session of a pool table.
 */
public final class SessionSnapshot {
    private final String sessionId;
    private final Amount amount;
    private final SessionState state;
    private final long timestamp;

    public SessionSnapshot(String sessionId, Amount amount, SessionState state, long timestamp) {
        this.sessionId = sessionId;
        this.amount = amount;
        this.state = state;
        this.timestamp = timestamp;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Amount getAmount() {
        return amount;
    }

    public SessionState getState() {
        return state;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
