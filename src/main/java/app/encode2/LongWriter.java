/*
 * Writes a SessionEvent body as only its session id string.
 */
package app.encode2;

import poker.model.SessionEvent;

public final class LongWriter {
    public static void write(SessionEvent records, app.wire.ValueWriter out) {
        out.writeString(records.getSessionId());
    }
}
