/*
 * Turns offered poker.messages2 betting actions into a PlayerActionSet, attaching amounts read
 * once from a BetAmountCalculator at construction. buildOptions wraps the actions in an ActionSet,
 * drops redundant codes with normalize, then converts the rest in ascending code order through
 * convertAction, which a subclass may override. The limit rule decides whether bets and raises
 * become limit actions with one amount or no-limit actions with amount, maximum and minimumBet.
 */
package betting;

import credits.Credits;
import app.job.BettingType;
import poker.action.ActionType;
import poker.action.PlayerAction;
import poker.action.PlayerActionFactory;
import poker.action.PlayerActionSet;
import poker.messages2.BettingAction;

import java.util.Iterator;

public class BettingActionsBuilder {
    protected Credits betAmount;
    protected Credits minimumBet;
    protected Credits maxBetAmount;
    protected Credits callAmount;
    private BettingAction[] actions;
    protected Credits raiseBy;
    protected Credits maxRaiseAmount;
    private BettingType limitRule;

    public BettingActionsBuilder(
            BettingAction[] betOptions,
            BetAmountCalculator calculator,
            Credits minimumBet,
            BettingType limitRule) {

        this.limitRule = limitRule;
        actions = betOptions;
        this.minimumBet = minimumBet;

        betAmount = calculator.getMinBet();
        maxBetAmount = calculator.getMaxBet();

        // Raises take their amounts from the calculator's ante and bring-in values, not from the
        // bet amounts.
        raiseBy = calculator.getAnte();
        maxRaiseAmount = calculator.getBringIn();

        callAmount = calculator.getCallAmount();
    }

    /**
     * Builds the set of player actions from the offered betting actions.
     */
    public PlayerActionSet buildOptions() {
        ActionSet set = wrapActions(actions);
        normalize(set);

        // The array is sized to the set after normalization, so the iterator advances exactly once
        // per remaining action. Example: codes {3, 7, 4} lose 7, giving a bet then a raise.
        PlayerAction[] playerActions = new PlayerAction[set.size()];
        Iterator iter = set.iterator2();
        for (int i = 0; i < playerActions.length; i++) {
            playerActions[i] = convertAction((BettingAction) iter.next());
        }
        return new PlayerActionSet(playerActions);
    }

    // Maps the numeric action type of an offered action to a player action.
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
            // Here code 8 counts as a bet; AlternateActionsBuilder treats it as a raise instead.
            case 3:
            case 7:
            case 5:
            case 8:
                retVal = betAction(betAmount, maxBetAmount, minimumBet);
                break;
            case 4:
            case 9:
                retVal = raiseAction(raiseBy, maxRaiseAmount, minimumBet);
                break;
            // Any code outside 0 to 9 throws, so a new code needs a case here and in the subclass.
            default:
                throw new RuntimeException("Unknown T_BettingAction: " + playerAction.getValue());
        }
        return retVal;
    }

    protected PlayerAction foldAction() {
        return PlayerActionFactory.createNoCostAction(ActionType.FOLD);
    }

    protected PlayerAction checkAction() {
        return PlayerActionFactory.createNoCostAction(ActionType.CHECK);
    }

    protected PlayerAction callAction(Credits amount) {
        return PlayerActionFactory.createLimitAction(ActionType.CALL, amount);
    }

    protected PlayerAction betAction(Credits amount, Credits maxAmount, Credits minimumBet) {
        // A limit rule yields an action with only the fixed amount; any other rule also passes the
        // maximum and minimumBet.
        if (limitRule.isLimit()) {
            return PlayerActionFactory.createLimitAction(ActionType.LIMIT_BET, amount);
        } else {
            return PlayerActionFactory.createNoLimitAction(ActionType.NO_LIMIT_BET, amount, maxAmount, minimumBet);
        }
    }

    protected PlayerAction raiseAction(Credits amount, Credits maxAmount, Credits minimumBet) {
        if (limitRule.isLimit()) {
            return PlayerActionFactory.createLimitAction(ActionType.LIMIT_RAISE, amount);
        } else {
            return PlayerActionFactory.createNoLimitAction(ActionType.NO_LIMIT_RAISE, amount, maxAmount, minimumBet);
        }
    }

    /**
     * Removes action type 7 when type 3 is present, and type 9 when type 4 is present.
     */
    private void normalize(ActionSet set) {
        // Runs before conversion, so the built set never offers both codes of either pair.
        if (set.contains(7) && set.contains(3)) {
            set.remove(7);
        }
        if (set.contains(9) && set.contains(4)) {
            set.remove(9);
        }
    }

    private ActionSet wrapActions(BettingAction[] actions) {
        return new ActionSet(actions);
    }
}
