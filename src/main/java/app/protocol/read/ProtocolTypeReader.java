/*
 * Reads two bits and maps them to a ProtocolType through fromCode, so the value 3 throws.
 */
package app.protocol.read;

import app.protocol.model.ProtocolType;

import app.wire.ValueReader;

public final class ProtocolTypeReader {
    public static ProtocolType read(ValueReader in) {
        return ProtocolType.fromCode(in.readBitsShort(2));
    }
}
