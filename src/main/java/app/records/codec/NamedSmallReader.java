package app.records.codec;

import app.wire.ValueReader;

import protocol.data.RequestVelveNixNodeFailReason;
import protocol.data.RequestVelveNixNodeFailure;

public final class NamedSmallReader {
    /**
     * Record id 22 is a string, a 2-bit fail reason, then a signed int.
     */
    public static RequestVelveNixNodeFailure read(ValueReader reader) {
        String field0 = reader.readString();
        RequestVelveNixNodeFailReason field1 = SmallEnumReader.read(reader);
        int field2 = reader.readSignedInt();
        return new RequestVelveNixNodeFailure(field0, field1, field2);
    }

}
