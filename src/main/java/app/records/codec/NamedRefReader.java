package app.records.codec;

import app.wire.ValueReader;

import protocol.data.NamedRef;
import protocol.data.RequestId;

public final class NamedRefReader {
    /**
     * Record id 32 is a signed int, a string, then an optional request id. field2 stays null when
     * the flag reads false.
     */
    public static NamedRef read(ValueReader reader) {
        int field0 = reader.readSignedInt();
        String field1 = reader.readString();
        // The request id is optional and preceded by a presence flag
        RequestId innerOpt = null;
        if (reader.readFlag()) {
            RequestId innerVal = RefReader.read(reader);
            innerOpt = innerVal;
        }
        RequestId field2 = innerOpt;
        return new NamedRef(field0, field1, field2);
    }

}
