/*
 * Reads a 4-bit index and converts it with fromIndex to a RegisterInterestFailReason for
 * FlaggedRecordReader.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.RegisterInterestFailReason;

public final class FlagsReader {
    public static RegisterInterestFailReason read(ValueReader reader) {
        return RegisterInterestFailReason.fromIndex(reader.readBitsShort(4));
    }

}
