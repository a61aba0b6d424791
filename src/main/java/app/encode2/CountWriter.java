/*
 * Writes a SessionEndedEvent body as just its session id string.
 */
package app.encode2;

import poker.model.SessionEndedEvent;

public final class CountWriter {
    public static void write(SessionEndedEvent records, app.wire.ValueWriter out) {
        out.writeString(records.getSessionId());
    }
}
