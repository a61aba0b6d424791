/*
 * Describes one action a player may take: its type, a fixed amount or a range, and amount
 * validation.
 */
package poker.action;

import credits.Credits;

public interface PlayerAction {
  Credits getAmount();
  Credits getMinAmount();
  Credits getMaxAmount();
  boolean isValid(ActionType type,Credits amount);
  ActionType getActionType();
  boolean hasRange();
  boolean hasVariableRange();
  Credits constrainAmount(Credits amount);
}
