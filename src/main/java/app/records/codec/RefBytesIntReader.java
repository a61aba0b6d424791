package app.records.codec;

import app.wire.ValueReader;

import protocol.data.BinaryResponse;
import protocol.data.RequestId;

public final class RefBytesIntReader {
    /**
     * Record id 17 is a request id, a byte array, then a trailing signed int.
     */
    public static BinaryResponse read(ValueReader reader) {
        RequestId field0 = RefReader.read(reader);
        byte[] field1 = reader.readBytes();
        int field2 = reader.readSignedInt();
        return new BinaryResponse(field0, field1, field2);
    }

}
