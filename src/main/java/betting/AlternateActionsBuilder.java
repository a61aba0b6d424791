/*
 * Used like BettingActionsBuilder: its buildOptions calls this convertAction for each action left
 * after normalization, in ascending code order.
 */
package betting;

import credits.Credits;
import app.job.BettingType;
import poker.action.PlayerAction;
import poker.messages2.BettingAction;

/**
 * Variant of the builder that treats action type 8 as a raise instead of a bet.
 */
public class AlternateActionsBuilder extends BettingActionsBuilder {

    public AlternateActionsBuilder(
            BettingAction[] betOptions,
            BetAmountCalculator calculator,
            Credits minimumBet,
            BettingType limitRule) {
        super(betOptions, calculator, minimumBet, limitRule);
    }

    /**
     * Same mapping as the parent except for code 8; raises use raiseBy and maxRaiseAmount, which
     * the parent constructor takes from the calculator's ante and bring-in values.
     */
    @Override
    PlayerAction convertAction(BettingAction playerAction) {
        PlayerAction retVal = null;
        switch (playerAction.getValue()) {
            case 2:
                retVal = foldAction();
                break;
            case 0:
                retVal = checkAction();
                break;
            case 1:
            case 6:
                retVal = callAction(callAmount);
                break;
            case 3:
            case 5:
            case 7:
                // Bets use the calculator's minimum and maximum bet, with minimumBet passed along
                // for the no-limit case.
                retVal = betAction(betAmount, maxBetAmount, minimumBet);
                break;
            case 4:
            case 8:
            case 9:
                retVal = raiseAction(raiseBy, maxRaiseAmount, minimumBet);
                break;
            default:
                throw new RuntimeException("Unknown T_BettingAction: " + playerAction.getValue());
        }
        return retVal;
    }
}
