/*
 * Writes a FoldType as its index in two bits, the form that FoldTypeReader reads back.
 */
package app.write;

import app.model2.FoldType;

import app.wire.ValueWriter;

public final class FoldTypeWriter {
    public static void write(FoldType records, ValueWriter out) {
        out.writeBits(records.getIndex(), 2);
    }
}
