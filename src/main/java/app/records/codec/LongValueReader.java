/*
 * Reads an unsigned int as a long and wraps it as the LobbyNodeId that leads each node update.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.LobbyNodeId;

public final class LongValueReader {
    public static LobbyNodeId read(ValueReader reader) {
        long value = reader.readUnsignedIntAsLong();
        return new LobbyNodeId(value);
    }

}
