/*
 * Visitor with one overload for each of three record types.
 */
package app.wrap;

import app.model2.FlagRecord;
import app.model2.ItemList;
import app.model2.PairRecord;

public interface MessageTypeVisitor {
  void visit(PairRecord message);
  void visit(ItemList message);
  void visit(FlagRecord message);
}
