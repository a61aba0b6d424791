/*
 * Reads a two-bit value and maps it through FoldType.fromIndex, so 0 to 2 decode and 3 throws
 * IllegalArgumentException.
 */
package app.decode.read;

import app.model2.FoldType;

import app.wire.ValueReader;

public final class FoldTypeReader {
    public static FoldType read(ValueReader in) {
        return FoldType.fromIndex(in.readBitsShort(2));
    }
}
