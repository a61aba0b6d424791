package app.encode2;

import poker.model.PlayerLeftEvent;

public final class BoolWriter {
    public static void write(PlayerLeftEvent records, app.wire.ValueWriter out) {
        // The whole body is the one value passed to writeBoolean.
        out.writeBoolean(records.getPlayerId());
    }
}
