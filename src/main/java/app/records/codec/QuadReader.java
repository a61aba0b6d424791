package app.records.codec;

import app.wire.ValueReader;

import protocol.data.GameContainerClusterNodeStatus;
import protocol.data.Quad;
import protocol.data.RequestId;

public final class QuadReader {
    /**
     * Record id 14 puts its 2-bit status before the request id, unlike the other records that
     * carry a request id.
     */
    public static Quad read(ValueReader reader) {
        GameContainerClusterNodeStatus field0 = Kind2Reader.read(reader);
        RequestId field1 = RefReader.read(reader);
        int field2 = reader.readSignedInt();
        int field3 = reader.readSignedInt();
        return new Quad(field0, field1, field2, field3);
    }

}
