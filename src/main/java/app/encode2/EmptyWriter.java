/*
 * Writes a HeartbeatEvent as an empty body, so the event adds no bytes of its own.
 */
package app.encode2;

import poker.model.HeartbeatEvent;

public final class EmptyWriter {
    public static void write(HeartbeatEvent records, app.wire.ValueWriter out) {
        //empty
    }
}
