/*
 * Builds the betting options offered to the client from raw call, bet, raise and pot values. The
 * values are converted with the given credits factory, adjusted for seven-card stud and fed to a
 * BetAmountCalculator. The largest of the calculator's amounts bounds the ActionResolver, and a
 * BettingActionsBuilder produces the options; both switch to alternate forms for seven-card stud
 * and its hi-lo variant. The hand context is cleared, then given the options, calculator and
 * resolver, and the same options are returned.
 */
package app.game.action;

import app.job.GameType;
import app.table.ClientInfo;
import app.table.Table;
import betting.ActionResolver;
import betting.AllInActionResolver;
import betting.AlternateActionsBuilder;
import betting.BetAmountCalculator;
import betting.BettingActionsBuilder;
import betting.BettingOptions;
import credits.Credits;
import credits.CreditsFactory;
import java.util.List;
import poker.translate.PlayerLookup;
import poker.messages2.BettingAction;

public class PotStateBuilder {

    CreditsFactory creditsFactory;

    public PotStateBuilder(CreditsFactory creditsFactory){
        this.creditsFactory = creditsFactory;
    }

    public BettingOptions buildPotState(final Table table, poker.messages2.Credits callValue, poker.messages2.Credits minBet, poker.messages2.Credits maxBet, poker.messages2.Credits raiseValue, poker.messages2.Credits pot, List<BettingAction> options, Credits playerStack) {
        PlayerLookup playerLookup = new PlayerLookup(creditsFactory);


        Credits callAmount = playerLookup.convert(callValue);
        Credits minBetAmount = playerLookup.convert(minBet);
        Credits maxBetAmount = playerLookup.convert(maxBet);
        Credits raiseAmount = playerLookup.convert(raiseValue);
        Credits potAmount = playerLookup.convert(pot);

        final BettingAction[] opts = options.toArray(new BettingAction[options.size()]);
        ClientInfo clientInfo = table.getHandContext();


        // In seven-card stud, an offered option with value 5 doubles the call and sets minimum,
        // maximum and raise all to that doubled call; a call of 20 makes all four 40.
        if (table.getVariant().getGameType().isSevenCardStud()) {
            if (containsFiveCardGroup(opts)) {
                callAmount = callAmount.add(callAmount);
                minBetAmount = callAmount;
                maxBetAmount = callAmount;
                raiseAmount = callAmount;
            }
        }



        BetAmountCalculator amountCalculator = new BetAmountCalculator(playerStack, callAmount, minBetAmount, maxBetAmount, raiseAmount, potAmount, clientInfo.getBettingType());
        // Taken over every amount the calculator derives, so the resolver's bound is whichever of
        // them is largest.
        final Credits maxAmount = Credits.max(amountCalculator.getAllAmounts());
        ActionResolver evaluator = createEvaluator(table.getVariant().getGameType(), opts, maxAmount);
        BettingActionsBuilder accumulator = createAccumulator(table, opts, clientInfo, amountCalculator);

        BettingOptions result = new BettingOptions(accumulator.buildOptions());
        // Cleared before the new options are stored, so the hand context keeps only this build's
        // options, calculator and resolver.
        clientInfo.clearState();
        clientInfo.setBettingOptions(result, amountCalculator, evaluator);

        return result;
    }

    private ActionResolver createEvaluator(GameType gameType, BettingAction[] opts, Credits maxAmount) {
        final ActionResolver evaluator;
        if (GameType.SEVEN_CARD_STUD.equals(gameType) || GameType.SEVEN_CARD_STUD_HI_LO.equals(gameType)) {
            evaluator = new AllInActionResolver(opts, maxAmount);
        } else {
            evaluator = new betting.ActionResolver(opts, maxAmount);
        }
        return evaluator;
    }

    private BettingActionsBuilder createAccumulator(final Table table, final BettingAction[] opts, final ClientInfo clientInfo, final BetAmountCalculator calculator) {
        final BettingActionsBuilder accumulator;
        GameType gameType = table.getVariant().getGameType();
        if (GameType.SEVEN_CARD_STUD.equals(gameType) || GameType.SEVEN_CARD_STUD_HI_LO.equals(gameType)) {
            accumulator = new AlternateActionsBuilder(opts, calculator, table.getMinimumBet(), clientInfo.getBettingType());
        } else {
            accumulator = new BettingActionsBuilder(opts, calculator, table.getMinimumBet(), clientInfo.getBettingType());
        }
        return accumulator;
    }

    /**
     * True as soon as any option has value 5; an empty array gives false.
     */
    private boolean containsFiveCardGroup(BettingAction[] opts) {
        for (BettingAction opt : opts) {
            if (opt.getValue() == 5) {
                return true;
            }
        }
        return false;

    }
}
