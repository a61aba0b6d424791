/*
 * Decodes record id 15: a RequestId reference, a 3-bit failure reason from ScopeReader and a
 * signed request id, producing a RequestGameContainerInfoFailure in that order.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.RequestGameContainerInfoFailReason;
import protocol.data.RequestGameContainerInfoFailure;
import protocol.data.RequestId;

public final class RefScopeReader {
    public static RequestGameContainerInfoFailure read(ValueReader reader) {
        RequestId gameContainerId = RefReader.read(reader);
        RequestGameContainerInfoFailReason reason = ScopeReader.read(reader);
        int requestId = reader.readSignedInt();
        return new RequestGameContainerInfoFailure(gameContainerId, reason, requestId);
    }

}
