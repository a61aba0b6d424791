/*
 * Writes a CancelEvent body as only its session id string.
 */
package app.encode2;

import poker.model.CancelEvent;

public final class NameWriter {
    public static void write(CancelEvent records, app.wire.ValueWriter out) {
        out.writeString(records.getSessionId());
    }
}
