/*
 * Reads two signed longs, start first and then end, into a PairRecord; swapping the reads would
 * swap the fields.
 */
package app.decode.read;

import app.model2.PairRecord;

import app.wire.ValueReader;

public final class PairReader {
    public static PairRecord read(ValueReader value) {
        long start = value.readSignedLong();
        long end = value.readSignedLong();
        return new PairRecord(start, end);
    }
}
