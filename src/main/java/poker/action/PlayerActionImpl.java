/*
 * Implements a player action as a type plus a constraint, carrying no amount, a fixed amount or a
 * min/max range depending on which constructor built it. Both validation and constraining are
 * delegated to the constraint.
 */
package poker.action;

import credits.Credits;

class PlayerActionImpl implements PlayerAction {
  private ActionType actionType;
  private ActionConstraint constraint;
  private Credits amount;
  private Credits minAmount;
  private Credits maxAmount;

  PlayerActionImpl(ActionType actionType, ActionConstraint contraint) {
    this.actionType = actionType;
    this.constraint = contraint;
  }

  /**
   * Only this constructor sets minAmount and maxAmount, so only actions built with it report a
   * range.
   */
  PlayerActionImpl(ActionType actionType, ActionConstraint contraint,Credits minAmount,Credits maxAmount) {
    this.actionType = actionType;
    this.constraint = contraint;
    this.minAmount = minAmount;
    this.maxAmount = maxAmount;
  }

  PlayerActionImpl(ActionType actionType, ActionConstraint contraint,Credits amount) {
    this.actionType = actionType;
    this.constraint = contraint;
    this.amount = amount;
  }

  @Override
  public Credits getAmount() {
    return amount;
  }

  @Override
  public Credits getMinAmount() {
    return minAmount;
  }

  @Override
  public Credits getMaxAmount() {
    return maxAmount;
  }

  @Override
  public boolean isValid(ActionType type,Credits amount) {
    // The fixed amount field is not consulted here, so with an unrestricted constraint any amount
    // is valid once the type matches.
    if (!actionType.equals(type)) {
      return false;
    }
    return constraint.isSatisfiedBy(amount);
  }

  @Override
  public ActionType getActionType() {
    return actionType;
  }

  @Override
  public boolean hasRange() {
    return minAmount != null && maxAmount != null;
  }

  @Override
  public boolean hasVariableRange() {
    if (!hasRange()) {
      return false;
    }
    // A range such as 200 to 200 counts as a range but not as a variable one.
    return !minAmount.equals(maxAmount);
  }

  @Override
  public Credits constrainAmount(Credits amount) {
    return constraint.constrain(amount);
  }
}
