/*
 * Reads a 2-bit index for the LobbyMetaDataFailReason that DoubleNamedReader uses.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.LobbyMetaDataFailReason;

public final class Kind5Reader {
    public static LobbyMetaDataFailReason read(ValueReader reader) {
        return LobbyMetaDataFailReason.fromIndex(reader.readBitsShort(2));
    }

}
