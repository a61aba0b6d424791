/*
 * Decodes record id 12: a RequestId reference followed by a byte array, wrapped as a
 * BinaryPropertyMessage.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.BinaryPropertyMessage;
import protocol.data.RequestId;

public final class RefBytesReader {
    public static BinaryPropertyMessage read(ValueReader reader) {
        RequestId gameContainerId = RefReader.read(reader);
        byte[] payload = reader.readBytes();
        return new BinaryPropertyMessage(gameContainerId, payload);
    }

}
