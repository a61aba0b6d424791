/*
 * Turns a chosen ActionType and amount into one of the offered BettingAction messages, which are
 * told apart only by the integer from getValue. resolve splits costly types from free ones and,
 * for costly types, first checks whether the amount equals the current bet, since that picks
 * between alternative codes. Each private resolver asks containsType which codes are offered and
 * fetches the match with findByType.
 */
package betting;

import credits.Credits;
import app.util.Preconditions;
import poker.action.ActionType;
import poker.messages2.BettingAction;

/**
 * Maps a chosen action type and amount back to one of the offered betting actions.
 */
public class ActionResolver {

    protected BettingAction[] actions;
    private Credits currentBet;

    public ActionResolver(BettingAction[] actions, Credits currentBet) {
        Preconditions.checkNotNull(actions);
        Preconditions.checkNotNull(currentBet);
        this.actions = actions;
        this.currentBet = currentBet;
    }

    public BettingAction resolve(ActionType type, Credits amount) {
        BettingAction retVal = null;

        if (type.isCostly()) {
            // Costly types need a non-null amount because equals is called on it; fold and check
            // ignore the amount.
            boolean isCurrentBet = matchesCurrentBet(amount);

            if (type.equals(ActionType.CALL)) {
                retVal = resolveCall(isCurrentBet);
            } else if (type.equals(ActionType.LIMIT_BET) || type.equals(ActionType.NO_LIMIT_BET)) {
                retVal = resolveBet(isCurrentBet);
            } else if (type.equals(ActionType.LIMIT_RAISE) || type.equals(ActionType.NO_LIMIT_RAISE)) {
                retVal = resolveRaise(isCurrentBet);
            } else {
                throw new IllegalArgumentException("Invalid type: " + type);
            }
        } else {
            if (type.equals(ActionType.FOLD)) {
                retVal = resolveFold();
            } else if (type.equals(ActionType.CHECK)) {
                retVal = resolveCheck();
            } else {
                throw new IllegalArgumentException("Invalid type: " + type);
            }
        }

        return retVal;
    }

    private BettingAction resolveBet(boolean isCurrentBet) {
        // Code 5, when offered, wins whatever the amount; only without it does matching the
        // current bet matter.
        if (containsType(actions, 5)) {
            return findByType(5);
        } else if (isCurrentBet) {
            if (containsType(actions, 8)) {
                return findByType(8);
            } else if (containsType(actions, 7)) {
                return findByType(7);
            }
        }
        // must contain bet if we're here
        assert containsType(actions, 3);
        return findByType(3);
    }

    private BettingAction resolveCall(boolean isCurrentBet) {
        BettingAction retVal;
        // Example: a call for exactly the current bet with codes {1, 6} offered returns 6; any
        // other amount returns 1.
        if (isCurrentBet && containsType(actions, 6)) {
            retVal = findByType(6);
        } else {
            assert containsType(actions, 1);
            retVal = findByType(1);
        }
        return retVal;
    }

    protected BettingAction resolveRaise(boolean isCurrentBet) {
        BettingAction retVal;
        if (isCurrentBet && containsType(actions, 9)) {
            retVal = findByType(9);
        } else {
            assert containsType(actions, 4);
            retVal = findByType(4);
        }
        return retVal;
    }

    private BettingAction resolveCheck() {
        return findByType(0);
    }

    private BettingAction resolveFold() {
        return findByType(2);
    }

    /**
     * Returns the first offered action with this code, so with duplicate codes the earlier one
     * wins; an absent code throws instead of returning null.
     */
    protected BettingAction findByType(int actionType) {
        for (int i = 0; i < actions.length; i++) {
            if (actions[i].getValue() == actionType) {
                return actions[i];
            }
        }
        throw new RuntimeException("Couldn't find actionType = " + actionType);
    }

    /**
     * Searches the array passed in; every caller shown passes the actions field.
     */
    protected boolean containsType(BettingAction[] actions2, int actionType) {
        for (int i = 0; i < actions2.length; i++) {
            if (actions2[i].getValue() == actionType) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesCurrentBet(Credits amount) {
        boolean retVal = false;
        if (amount.equals(currentBet)) {
            retVal = true;
        }
        return retVal;
    }
}
