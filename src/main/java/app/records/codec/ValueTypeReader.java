/*
 * Reads a 3-bit index and converts it to the LobbyNodeUpdateType that GroupReader uses.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.LobbyNodeUpdateType;

public final class ValueTypeReader {
    public static LobbyNodeUpdateType read(ValueReader reader) {
        return LobbyNodeUpdateType.fromIndex(reader.readBitsShort(3));
    }

}
