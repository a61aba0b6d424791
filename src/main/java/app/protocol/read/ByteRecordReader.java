/*
 * Reads a ByteRecord body in a fixed order: first the two-bit protocol type, then the payload
 * through readBytes.
 */
package app.protocol.read;

import app.protocol.model.ByteRecord;
import app.protocol.model.ProtocolType;

import app.wire.ValueReader;

public final class ByteRecordReader {
    public static ByteRecord read(ValueReader in) {
        ProtocolType type = ProtocolTypeReader.read(in);
        byte[] data = in.readBytes();
        return new ByteRecord(type, data);
    }
}
