/*
 * Immutable record holding one boolean, produced by FlagReader; accept passes it to the FlagRecord
 * overload of the visitor, so handlers need no instanceof checks.
 */
package app.model2;

import app.visit.Record;
import app.visit.RecordVisitor;

public final class FlagRecord implements Record {
    private final boolean flag;

    public FlagRecord(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

    public void accept(RecordVisitor records) {
        records.visit(this);
    }
}
