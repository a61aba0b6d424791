/*
 * Turns betting actions and blind posts into hand-history lines, each appended to a shared
 * StringBuffer and ended by the platform line separator. writeAction writes the verb, then any
 * amounts, then the all-in marker, in that order. The blind methods follow the same order with
 * fixed wording. Every amount goes through ChipFormatter, so all figures share one format.
 */
package solneno;

import betting.ActivityType;
import betting.BettingAction;
import credits.Credits;
import app.util.Preconditions;

public class ActionFormatter {

  /**
   * The marker must go in before the line separator, so callers invoke this just before ending the
   * line.
   */
  static void appendAllIn(StringBuffer sb, boolean isAllIn) {
    if (isAllIn) {
      sb.append(" [all in]");
    }
  }

  static void writeAction(StringBuffer sb, String nickname, BettingAction action) {
    sb.append(nickname).append(" ").append(actionVerb(action));
    appendAmounts(sb, action);
    appendAllIn(sb, action.isAllIn());
    LineWriter.newline(sb);
  }

  private static String actionVerb(BettingAction action) {
    String actionName = "";
    if (action.getActivityType() == ActivityType.ACTIVITY_BET) {
      actionName = "bets";
    } else if (action.getActivityType() == ActivityType.ACTIVITY_RAISE) {
      actionName = "raises";
    } else if (action.getActivityType() == ActivityType.ACTIVITY_CALL) {
      actionName = "calls";
    } else if (action.getActivityType() == ActivityType.ACTIVITY_CHECK) {
      actionName = "checks";
    } else if (action.getActivityType() == ActivityType.ACTIVITY_FOLD) {
      actionName = "folds";
    } else {
      // An activity type not listed above is reported through Preconditions.fail; the fallback
      // verb is what the line shows if that call returns normally.
      Preconditions.fail("Unknown bet action in hand history.");
      actionName = "does something unexpected";
    }
    return actionName;
  }

  private static void appendAmounts(StringBuffer sb, BettingAction action) {
    // Bet, raise and call print the increment, while check and fold print no amount. A raise also
    // prints the total bet, so an increment of 20 with a current bet of 40 gives "raises 20 to
    // 40", with both numbers formatted by ChipFormatter.
    switch (action.getActivityType()) {
      case ACTIVITY_BET:
      case ACTIVITY_RAISE:
      case ACTIVITY_CALL:
        sb.append(" ").append(ChipFormatter.format(action.getIncrement()));
        break;
    }
    if (action.getActivityType() == ActivityType.ACTIVITY_RAISE) {
      sb.append(" to ").append(ChipFormatter.format(action.getCurrentBet()));
    }
  }

  private static void writeBlindPost(StringBuffer sb, String nickname, String blindName, Credits blindAmount, Boolean isAllIn) {
    sb.append(nickname).append(" posts ").append(blindName).append(" blind (").append(ChipFormatter.format(blindAmount)).append(")");
    appendAllIn(sb, isAllIn);
    sb.append(LineWriter.lineSeparator);
  }

  static void writeBlindKind(StringBuffer sb, String nickname, Credits blindAmount, Boolean isSmall, Boolean isAllIn, Boolean isDead) {
    // These Boolean flags are unboxed, so a null flag throws NullPointerException. A dead blind
    // ignores isSmall; otherwise isSmall picks the wording, so isDead false with isSmall true
    // gives "p1 posts small blind (amount)".
    if (isDead) {
      writeBlindPost(sb, nickname, "dead", blindAmount, isAllIn);
    } else {
      if (isSmall) {
        writeBlindPost(sb, nickname, "small", blindAmount, isAllIn);
      } else {
        writeBlindPost(sb, nickname, "big", blindAmount, isAllIn);
      }
    }
  }

  static void writeBlindBringIn(StringBuffer sb, String nickname, Credits blindAmount, Boolean isSmall, Boolean isAllIn) {
    // The bring-in wording has no "posts" and no parentheses, for example "p1 big bring in
    // amount".
    String blindName = isSmall ? "small" : "big";
    sb.append(nickname).append(" ").append(blindName).append(" bring in ").append(ChipFormatter.format(blindAmount));
    appendAllIn(sb, isAllIn);
    LineWriter.newline(sb);
  }

}
