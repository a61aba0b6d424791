/*
 * Wraps the next byte array from the stream in a BinaryMessage, the body of record id 0.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.BinaryMessage;

public final class BytesReader {
    public static BinaryMessage read(ValueReader reader) {
        byte[] data = reader.readBytes();
        return new BinaryMessage(data);
    }

}
