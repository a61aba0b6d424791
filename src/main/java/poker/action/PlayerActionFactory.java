package poker.action;

import credits.Credits;

import java.util.HashSet;
import java.util.Set;

/**
 * Factory class for creating valid PlayerAction implementations and different {@link ActionType} grouping.
 *
 */
public class PlayerActionFactory {

  /**
   * Creates an action for the ActionType provided if it is a no-cost action (FOLD or CHECK).
   * @param type The specified action type
   * @return the created action
   * @throws IllegalArgumentException if type is neither FOLD nor CHECK
   */
  public static PlayerAction createNoCostAction(ActionType type) {
    // A null type is in none of the sets, so it throws here too.
    if (!isNoCostAction(type)) {
      throw new IllegalArgumentException("The specified type is not a valid non-costly action: " + type);
    }
    ActionConstraint unrestricted = ActionConstraints.unrestricted();
    return new PlayerActionImpl(type, unrestricted);
  }

  /**
   * Creates an action for the ActionType and amount provided if ActionType.isCostly() = true and is not no-limit action (see {@link PlayerActionFactory#isNoLimitAction(ActionType)}).
   * @param type The specified action type
   * @param amount The specified amount
   * @return the created action
   * @throws IllegalArgumentException if ActionType.isCostly() = false
   * @throws IllegalArgumentException if type is no-limit-action (see {@link PlayerActionFactory#isNoLimitAction(ActionType)})
   */
  public static PlayerAction createLimitAction(ActionType type,Credits amount) {
    // Covers calls, limit bets, limit raises and bring-ins with one fixed amount. Min and max stay
    // null, so hasRange() is false.
    if (!isLimitAction(type)) {
      throw new IllegalArgumentException("The specified type is not a valid limit-action: " + type);
    }
    ActionConstraint unrestricted = ActionConstraints.unrestricted();
    return new PlayerActionImpl(type,unrestricted,amount);
  }

  /**
   * Creates an action for the ActionType provided if type is no-limit-action (see {@link PlayerActionFactory#isNoLimitAction(ActionType)}).
   * @param type The specified action type
   * @return the created action
   * @throws IllegalArgumentException if type is not no-limit action.
   */
  public static PlayerAction createNoLimitAction(ActionType type,Credits minAmount,Credits maxAmount,Credits smallestChip) {
    if (!isNoLimitAction(type)) {
      throw new IllegalArgumentException("The specified type is not a valid no-limit-action: " + type);
    }
    // Amounts are clamped to minAmount..maxAmount and then rounded down to a multiple of smallestChip.
    ActionConstraint noLimitConstraint = ActionConstraints.createNoLimitConstraint(minAmount,maxAmount,smallestChip);
    // The amount stays null; min and max are stored so callers can read the range.
    return new PlayerActionImpl(type,noLimitConstraint,minAmount,maxAmount);
  }

  /**
   * DISCARD, STAND and INVALID belong to none of the three groups, so no factory method accepts
   * them.
   */
  static boolean isNoCostAction(ActionType type) {
    Set set = new HashSet();
    set.add(ActionType.FOLD);
    set.add(ActionType.CHECK);
    return set.contains(type);
  }

  /**
   * Checks limit-action (see also {@link PlayerActionFactory}).
   * @param type the specified action type
   * @return true, if type is limit-action
   */
  static boolean isLimitAction(ActionType type) {
    Set set = new HashSet();
    set.add(ActionType.CALL);
    set.add(ActionType.LIMIT_BET);
    set.add(ActionType.LIMIT_RAISE);
    set.add(ActionType.SMALL_BRINGIN);
    set.add(ActionType.BIG_BRINGIN);
    return set.contains(type);
  }

  /**
   * Checks no-limit-action (see also {@link PlayerActionFactory}).
   * @param type the specified action type
   * @return true, if type is no-limit-action
   */
  static boolean isNoLimitAction(ActionType type) {
    Set set = new HashSet();
    set.add(ActionType.NO_LIMIT_BET);
    set.add(ActionType.NO_LIMIT_RAISE);
    return set.contains(type);
  }

}
