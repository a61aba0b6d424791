/*
 * Wraps a PlayerActionSet with the call amount to show; the default call amount is the action
 * set's minimum amount, and NONE stands for no options.
 */
package betting;

import credits.Credits;
import poker.action.PlayerActionSet;

public class BettingOptions {
    public static final BettingOptions NONE = new BettingOptions(PlayerActionSet.EMPTY);

    private PlayerActionSet actions;
    private Credits callAmount = Credits.ZERO;

    public BettingOptions(PlayerActionSet actions) {
        this.actions = actions;
        callAmount = actions.getMinAmount();
    }

    /**
     * Reuses another options object's action set but replaces its call amount.
     */
    public BettingOptions(BettingOptions actions, Credits callAmount) {
        this(actions.actions);
        this.callAmount = callAmount;
    }

    public boolean isPresent() {
        // Compares identity, so an options object built separately from an empty action set counts
        // as present even where equals would match NONE.
        return !(this == NONE);
    }

    public PlayerActionSet getActions() {
        return actions;
    }

    public Credits getCallAmount() {
        return callAmount;
    }

    @Override
    public String toString() {
        return "BettingOptions";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match means a subclass instance never equals a BettingOptions.
        if (o == null || getClass() != o.getClass()) return false;

        final BettingOptions bettingOptions = (BettingOptions) o;

        if (actions != null ? !actions.equals(bettingOptions.actions) : bettingOptions.actions != null) return false;
        if (callAmount != null ? !callAmount.equals(bettingOptions.callAmount) : bettingOptions.callAmount != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = (actions != null ? actions.hashCode() : 0);
        result = 31 * result + (callAmount != null ? callAmount.hashCode() : 0);
        return result;
    }
}
