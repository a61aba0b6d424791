/*
 * Decodes record id 17: a RequestId reference, a byte array and a signed request id, built into a
 * BinaryResponse in that order.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.BinaryResponse;
import protocol.data.RequestId;

public final class RefBytesIntReader {
    public static BinaryResponse read(ValueReader reader) {
        RequestId gameContainerId = RefReader.read(reader);
        byte[] payload = reader.readBytes();
        int requestId = reader.readSignedInt();
        return new BinaryResponse(gameContainerId, payload, requestId);
    }

}
