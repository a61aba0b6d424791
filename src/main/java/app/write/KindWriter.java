/*
 * Writes the body of a KindRecord as only its FoldType, passed to FoldTypeWriter, which writes a
 * two-bit index.
 */
package app.write;

import app.model2.KindRecord;

import app.wire.ValueWriter;

public final class KindWriter {
    public static void write(KindRecord records, ValueWriter out) {
        FoldTypeWriter.write(records.getType(), out);
    }
}
