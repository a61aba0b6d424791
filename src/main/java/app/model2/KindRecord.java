/*
 * Model item carrying one FoldType; visit calls the KindRecord overload of the visitor, and
 * ModelSender writes the item as id 3 followed by the two-bit index of the type.
 */
package app.model2;

import app.visit.ItemVisitor;
import app.visit.ModelVisitor;

public final class KindRecord implements ItemVisitor {
    private final FoldType type;

    public KindRecord(FoldType type) {
        this.type = type;
    }

    public FoldType getType() {
        return type;
    }

    public void visit(ModelVisitor records) {
        records.visit(this);
    }
}
