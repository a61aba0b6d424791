/*
 * Immutable record of two signed longs, start and end, read in that order by PairReader; accept
 * hands it to the PairRecord overload of the visitor.
 */
package app.model2;

import app.visit.Record;
import app.visit.RecordVisitor;

public final class PairRecord implements Record {
    private final long start;
    private final long end;

    public PairRecord(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public void accept(RecordVisitor records) {
        records.visit(this);
    }
}
