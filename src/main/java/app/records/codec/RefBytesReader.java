package app.records.codec;

import app.wire.ValueReader;

import protocol.data.BinaryPropertyMessage;
import protocol.data.RequestId;

public final class RefBytesReader {
    /**
     * Record id 12 is a request id followed by a byte array payload.
     */
    public static BinaryPropertyMessage read(ValueReader reader) {
        RequestId field0 = RefReader.read(reader);
        byte[] field1 = reader.readBytes();
        return new BinaryPropertyMessage(field0, field1);
    }

}
