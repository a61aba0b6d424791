package app.records.codec;

import app.wire.ValueReader;

import protocol.data.Triple;

public final class TripleReader {
    /**
     * Record id 6 is a signed int, a string and a signed int, read in that order.
     */
    public static Triple read(ValueReader reader) {
        int field0 = reader.readSignedInt();
        String field1 = reader.readString();
        int field2 = reader.readSignedInt();
        return new Triple(field0, field1, field2);
    }

}
