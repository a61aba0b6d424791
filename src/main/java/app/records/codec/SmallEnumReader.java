/*
 * Reads a 2-bit index and converts it to a RequestVelveNixNodeFailReason for NamedSmallReader.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.RequestVelveNixNodeFailReason;

public final class SmallEnumReader {
    public static RequestVelveNixNodeFailReason read(ValueReader reader) {
        return RequestVelveNixNodeFailReason.fromIndex(reader.readBitsShort(2));
    }

}
