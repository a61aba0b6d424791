/*
 * Visitor with one visit overload for each of seven client event types; Java picks the overload
 * from the argument's static type, so a new event type needs its own overload here and in every
 * implementation.
 */
package app.wrap;

import poker.model.AmountEvent;
import poker.model.BalanceEvent;
import poker.model.CancelEvent;
import poker.model.HeartbeatEvent;
import poker.model.PlayerLeftEvent;
import poker.model.SessionEndedEvent;
import poker.model.SessionEvent;

public interface ClientMessageVisitor {
  void visit(HeartbeatEvent message);
  void visit(BalanceEvent message);
  void visit(SessionEvent message);
  void visit(PlayerLeftEvent message);
  void visit(SessionEndedEvent message);
  void visit(CancelEvent message);
  void visit(AmountEvent message);
}
