/*
 * Reads a 3-bit index and converts it to a ConnectLobbyFailReason for NamedIndexReader.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.ConnectLobbyFailReason;

public final class ThreeBitReader {
    public static ConnectLobbyFailReason read(ValueReader reader) {
        return ConnectLobbyFailReason.fromIndex(reader.readBitsShort(3));
    }

}
