package app.encode2;

import poker.model.PlayerLeftEvent;

public final class BoolWriter {
    public static void write(PlayerLeftEvent records, app.wire.ValueWriter out) {
        // The body is only the player id, written as a string.
        out.writeString(records.getPlayerId());
    }
}
