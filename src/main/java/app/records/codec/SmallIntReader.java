/*
 * Reads a 2-bit index and converts it to a ConnectGameContainerFailReason for TypedRefReader.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.ConnectGameContainerFailReason;

public final class SmallIntReader {
    public static ConnectGameContainerFailReason read(ValueReader reader) {
        return ConnectGameContainerFailReason.fromIndex(reader.readBitsShort(2));
    }

}
