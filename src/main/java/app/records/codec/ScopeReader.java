/*
 * Reads a 3-bit index and converts it to a RequestGameContainerInfoFailReason for RefScopeReader.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.RequestGameContainerInfoFailReason;

public final class ScopeReader {
    public static RequestGameContainerInfoFailReason read(ValueReader reader) {
        return RequestGameContainerInfoFailReason.fromIndex(reader.readBitsShort(3));
    }

}
