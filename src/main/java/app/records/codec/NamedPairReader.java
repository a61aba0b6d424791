package app.records.codec;

import app.wire.ValueReader;

import protocol.data.NamedPair;

public final class NamedPairReader {
    /**
     * Record id 24 is one string followed by two signed ints.
     */
    public static NamedPair read(ValueReader reader) {
        String field0 = reader.readString();
        int field1 = reader.readSignedInt();
        int field2 = reader.readSignedInt();
        return new NamedPair(field0, field1, field2);
    }

}
