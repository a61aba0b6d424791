/*
 * A Message2 carrying one long value, which EventRelay fills with the session id.
 */
package app.events3;

import messaging.Message2;

public class TimestampedEvent extends Message2 {

    private final long timestamp;

    public TimestampedEvent(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
