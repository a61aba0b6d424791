/*
 * Resolver variant that changes only how raises are chosen; calls, bets, checks and folds resolve
 * as in ActionResolver.
 */
package betting;

import credits.Credits;
import poker.messages2.BettingAction;

public class AllInActionResolver extends ActionResolver {
    public AllInActionResolver(BettingAction[] actions, Credits currentBet) {
        super(actions, currentBet);
    }

    /**
     * Prefers action type 9, then 8, over the plain raise, whatever the amount.
     */
    @Override
    protected BettingAction resolveRaise(boolean isCurrentBet) {
        if (containsType(actions, 9)) {
            return findByType(9);
        } else if (containsType(actions, 8)) {
            return findByType(8);
        } else {
            // With neither 9 nor 8 offered, code 4 must be present or findByType throws.
            return findByType(4);
        }
    }
}
