/*
 * Decodes record id 27: two strings, a byte array and a signed request id, read in that fixed
 * order into a DoubleNamedBytes.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.DoubleNamedBytes;

public final class DoubleNamedBytesReader {
    public static DoubleNamedBytes read(ValueReader reader) {
        String lobbyName = reader.readString();
        String key = reader.readString();
        byte[] payload = reader.readBytes();
        int requestId = reader.readSignedInt();
        return new DoubleNamedBytes(lobbyName, key, payload, requestId);
    }

}
