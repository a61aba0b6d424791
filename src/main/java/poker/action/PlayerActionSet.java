/*
 * Groups the actions open to a player and answers questions across them; each method scans the
 * array in order and takes the first action that qualifies. EMPTY holds no actions. Equality and
 * the cached hash code come from getComponents, which flattens each action's amounts and type into
 * one list.
 */
package poker.action;

import credits.Credits;
import util.ChipCollection;
import util.Equality;
import util.HashCodes;

import java.util.ArrayList;
import java.util.List;

public class PlayerActionSet implements ChipCollection {
  public static final PlayerActionSet EMPTY = new PlayerActionSet(new PlayerAction[0]);
  private PlayerAction[] actions;
  private int hashCache = -1;

  public PlayerActionSet(PlayerAction[] actions) {
    this.actions = actions;
  }

  public boolean hasAction(ActionType type) {
    // Relies on getAction returning null when no action matches.
    return getAction(type) != null;
  }

  public PlayerAction getAction(ActionType type) {
    for (int i = 0; i < actions.length; i++) {
      PlayerAction playerAction = actions[i];
      if (playerAction.getActionType().equals(type)) {
        return playerAction;
      }
    }
    // Null when no action has the type, including when the array is empty.
    return null;
  }

  public boolean hasRange() {
    for (int i = 0; i < actions.length; i++) {
      PlayerAction playerAction = actions[i];
      if (playerAction.hasRange()) {
        return true;
      }
    }
    return false;
  }

  public boolean hasVariableRange() {
    for (int i = 0; i < actions.length; i++) {
      PlayerAction playerAction = actions[i];
      if (playerAction.hasVariableRange()) {
        return true;
      }
    }
    return false;
  }

  public boolean isValid(ActionType type,Credits amount) {
    for (int i = 0; i < actions.length; i++) {
      PlayerAction playerAction = actions[i];
      if (playerAction.isValid(type,amount)) {
        return true;
      }
    }
    return false;
  }

  public Credits getMinAmount() {
    for (int i = 0; i < actions.length; i++) {
      PlayerAction playerAction = actions[i];
      // Only the first ranged action counts, so the ranges of later ones are ignored; the result
      // is null when no action has a range.
      if (playerAction.hasRange()) {
        return playerAction.getMinAmount();
      }
    }
    return null;
  }

  public Credits getMaxAmount() {
    for (int i = 0; i < actions.length; i++) {
      PlayerAction playerAction = actions[i];
      if (playerAction.hasRange()) {
        return playerAction.getMaxAmount();
      }
    }
    return null;
  }

  public Credits constrainAmount(Credits amount) {
    for (int i = 0; i < actions.length; i++) {
      PlayerAction playerAction = actions[i];
      // The first NO_LIMIT_BET or NO_LIMIT_RAISE action constrains the amount, and the other
      // actions in the set are never asked.
      if (isNoLimitAction(playerAction.getActionType())) {
        return playerAction.constrainAmount(amount);
      }
    }
    // no no-limit action: the amount stays unchanged
    return amount;
  }

  @Override
  public List getComponents() {
    List list = new ArrayList();
    for (int i = 0; i < actions.length; i++) {
      PlayerAction playerAction = actions[i];
      // Null amounts are skipped, so an action built with a range adds its min and then its max,
      // one built with a fixed amount adds only that amount, and the type always comes last.
      if (playerAction.getMinAmount() != null) {
        list.add(playerAction.getMinAmount());
      }
      if (playerAction.getAmount() != null) {
        list.add(playerAction.getAmount());
      }
      if (playerAction.getMaxAmount() != null) {
        list.add(playerAction.getMaxAmount());
      }
      if (playerAction.getActionType() != null) {
        list.add(playerAction.getActionType());
      }
    }
    return list;
  }

  private boolean isNoLimitAction(ActionType actionType) {
    return actionType.equals(ActionType.NO_LIMIT_BET) || actionType.equals(ActionType.NO_LIMIT_RAISE);
  }

  @Override
  public boolean equals(Object object) {
    return Equality.componentsEqual(this,object);
  }

  private void computeHashCode() {
    // An empty set hashes to zero without calling HashCodes.
    if (actions.length == 0) {
      hashCache = 0;
      return;
    }
    hashCache = HashCodes.compute(this);
  }

  @Override
  public int hashCode() {
    // Minus one marks an uncomputed hash, so a computed hash of minus one is recomputed on each
    // call.
    if (hashCache == -1) {
      computeHashCode();
    }
    return hashCache;
  }

}
