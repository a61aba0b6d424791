/*
 * Decodes record id 3: a RequestId reference followed by a signed int, combined into an
 * IntPropertyResponse.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.IntPropertyResponse;
import protocol.data.RequestId;

public final class RefIntReader {
    public static IntPropertyResponse read(ValueReader reader) {
        RequestId gameContainerId = RefReader.read(reader);
        int requestId = reader.readSignedInt();
        return new IntPropertyResponse(gameContainerId, requestId);
    }

}
