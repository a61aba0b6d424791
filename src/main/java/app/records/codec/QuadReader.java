/*
 * Decodes record id 14: a 2-bit status via Kind2Reader, a RequestId reference, then two signed
 * ints, assembled into a Quad in stream order.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.GameContainerClusterNodeStatus;
import protocol.data.Quad;
import protocol.data.RequestId;

public final class QuadReader {
    public static Quad read(ValueReader reader) {
        GameContainerClusterNodeStatus status = Kind2Reader.read(reader);
        RequestId gameContainerId = RefReader.read(reader);
        int requestId = reader.readSignedInt();
        int nodeId = reader.readSignedInt();
        return new Quad(status, gameContainerId, requestId, nodeId);
    }

}
