/*
 * Decodes record id 1: a RequestId reference, a 2-bit failure reason via SmallIntReader and a
 * signed request id, forming a ConnectGameContainerFailure in that order.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.ConnectGameContainerFailReason;
import protocol.data.ConnectGameContainerFailure;
import protocol.data.RequestId;

public final class TypedRefReader {
    public static ConnectGameContainerFailure read(ValueReader reader) {
        RequestId gameContainerId = RefReader.read(reader);
        ConnectGameContainerFailReason reason = SmallIntReader.read(reader);
        int requestId = reader.readSignedInt();
        return new ConnectGameContainerFailure(gameContainerId, reason, requestId);
    }

}
