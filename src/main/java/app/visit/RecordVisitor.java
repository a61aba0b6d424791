/*
 * Has one overload for each decoded record type (PairRecord, ItemList and FlagRecord), each
 * reached through accept.
 */
package app.visit;

import app.model2.FlagRecord;
import app.model2.ItemList;
import app.model2.PairRecord;

public interface RecordVisitor {
    void visit(PairRecord records);
    void visit(ItemList records);
    void visit(FlagRecord records);
}
