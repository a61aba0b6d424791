package app.pool;

/**
 * An event for the pool session's state machine, with the view or message it carries. Events are
 * equal when their kinds are, so one registered per kind matches every event of that kind.
 */
class PoolEventMessage {
    private final PoolEvent event;
    private final Object payload;

    PoolEventMessage(final PoolEvent event) {
        this(event, null);
    }

    PoolEventMessage(final PoolEvent event, final Object payload) {
        this.event = event;
        this.payload = payload;
    }

    Object getPayload() {
        return payload;
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof PoolEventMessage && ((PoolEventMessage) obj).event == event;
    }

    @Override
    public int hashCode() {
        return event.hashCode();
    }

    @Override
    public String toString() {
        return event.toString();
    }
}
