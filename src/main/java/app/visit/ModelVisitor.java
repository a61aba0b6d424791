/*
 * Has one overload for each model item type, so each item selects its own handler.
 */
package app.visit;

import app.model2.EmptyModel;
import app.model2.KindRecord;

public interface ModelVisitor {
    void visit(KindRecord records);
    void visit(EmptyModel records);
}
