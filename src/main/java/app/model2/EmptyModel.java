/*
 * A model item without data whose visit calls the EmptyModel overload of the visitor; ModelSender
 * then writes record id 4 with no body.
 */
package app.model2;

import app.visit.ItemVisitor;
import app.visit.ModelVisitor;

public final class EmptyModel implements ItemVisitor {
    public void visit(ModelVisitor records) {
        records.visit(this);
    }
}
