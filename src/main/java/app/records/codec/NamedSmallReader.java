/*
 * Decodes record id 22: a string, a 2-bit failure reason via SmallEnumReader and a signed request
 * id, yielding a RequestVelveNixNodeFailure.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.RequestVelveNixNodeFailReason;
import protocol.data.RequestVelveNixNodeFailure;

public final class NamedSmallReader {
    public static RequestVelveNixNodeFailure read(ValueReader reader) {
        String nodeId = reader.readString();
        RequestVelveNixNodeFailReason reason = SmallEnumReader.read(reader);
        int requestId = reader.readSignedInt();
        return new RequestVelveNixNodeFailure(nodeId, reason, requestId);
    }

}
