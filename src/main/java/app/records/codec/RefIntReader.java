package app.records.codec;

import app.wire.ValueReader;

import protocol.data.IntPropertyResponse;
import protocol.data.RequestId;

public final class RefIntReader {
    /**
     * Record id 3 is a request id followed by one signed int.
     */
    public static IntPropertyResponse read(ValueReader reader) {
        RequestId field0 = RefReader.read(reader);
        int field1 = reader.readSignedInt();
        return new IntPropertyResponse(field0, field1);
    }

}
