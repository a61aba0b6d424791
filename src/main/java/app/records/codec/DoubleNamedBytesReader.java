package app.records.codec;

import app.wire.ValueReader;

import protocol.data.DoubleNamedBytes;

public final class DoubleNamedBytesReader {
    /**
     * Record id 27 is two strings, a byte array, then a signed int.
     */
    public static DoubleNamedBytes read(ValueReader reader) {
        String field0 = reader.readString();
        String field1 = reader.readString();
        byte[] field2 = reader.readBytes();
        int field3 = reader.readSignedInt();
        return new DoubleNamedBytes(field0, field1, field2, field3);
    }

}
