/*
 * Reads an unsigned int as a long and wraps it as a LobbyId.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.LobbyId;

public final class LongIdReader {
    public static LobbyId read(ValueReader reader) {
        long value = reader.readUnsignedIntAsLong();
        return new LobbyId(value);
    }

}
