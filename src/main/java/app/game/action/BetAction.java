/*
 * Applies a betting-action broadcast to one seat. It maps the broadcast option to a BettingAction
 * and converts the staked amount with the variant's credits factory. It then moves that amount
 * from the player's stack to the bet pile, sets the player's activity and reports the action to
 * the game with the updated bet pile. Afterwards, an action from the client's own seat clears the
 * hand context state, and a bet or raise clears any auto action.
 */
package app.game.action;

import activity.ActivityType;
import app.logging.Log;
import app.messages.MessageFormatter;
import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import betting.BettingAction;
import credits.Credits;
import poker.translate.BettingActionMapper;
import poker.translate.PlayerLookup;
import poker.messages.BettingActionBroadcast;
import seating.SeatId;

public class BetAction extends TableAction {

    private BettingActionBroadcast broadcast;
    private BetCalculator betCalculator = null;

    public BetAction(BettingActionBroadcast betAction, TableRegistry tr, MessageFormatter messages) {
        super(tr);
        broadcast = betAction;
        betCalculator = new BetCalculator(messages);
    }

    @Override
    public void execute() {
        Table table = getTable().getTable(broadcast.getContext());

        BettingAction bettingAction = new BettingActionMapper().toBettingAction(broadcast.getOption());
        Credits staked = computeCurrentPot(table);

        SeatId staker = SeatId.of(broadcast.getParticipantIndex().byteValue());


        Player tableplayer = table.getSeat(staker).getPlayer();

        applyBetAction(table, staker);

        applyStakeChange(staked, tableplayer);
        applyActivity(bettingAction, tableplayer);

        // Runs after applyStakeChange, so the reported action carries the bet pile with this stake
        // already added.
        pushBetActivity(table, bettingAction, staked, tableplayer);

        endTurnIfNeeded(table, staker);
        clearAutoActionIfRaising(table, bettingAction);

    }

    /**
     * Someone bets or raises
     */
    private void clearAutoActionIfRaising(Table table, BettingAction bettingAction) {
        // Any other activity type leaves the selected auto action in place.
        if (bettingAction.getActivityType() == betting.ActivityType.ACTIVITY_BET
                || bettingAction.getActivityType() == betting.ActivityType.ACTIVITY_RAISE) {
            table.getHandContext().clearAutoAction();
        }
    }

    /**
     * Acting from the client's seat clears the hand context state.
     */
    private void endTurnIfNeeded(Table table, SeatId staker) {
        if (table.isClientSeat(staker)) {
            table.getHandContext().clearState();
        }
    }

    /**
     * Builds a new BettingAction that keeps the mapped activity type and all-in flag but takes its
     * bet pile and staked amount from the table side.
     */
    void pushBetActivity(Table table, BettingAction bettingAction, Credits staked, Player tableplayer) {

        BettingAction action = new BettingAction(bettingAction.getActivityType(),tableplayer.getBetPile(),staked,bettingAction.isAllIn());
        table.getGame().onPlayerAction(tableplayer,action);
    }

    private void applyActivity(BettingAction bettingAction, Player tableplayer) {
        tableplayer.setActivity(ActivityType.fromBettingAction(bettingAction));
    }

    /**
     * Moves the staked amount from the stack to the bet. The log only reports whether stack plus
     * copy adds up to the same total as before; nothing enforces it.
     */
    private void applyStakeChange(Credits pot, final Player player) {


        long preBetStack = player.getStack().getAmount();
        long preBetPile = player.getBetPile().getAmount();
        player.subtractFromStack(pot);
        player.addToBet(pot);
        Log.getInstance().debug(this, "PreBetStack: " + preBetStack + " PreBetBetPile: " + preBetPile + " PostBetStack: " + player.getStack() + " PostBetBetPile: " + player.getBetPile()
                + " AddsUp? " + (preBetStack + preBetPile == (player.getStack().getAmount() + player.getBetPile().getAmount())));
    }

    /**
     * Only option value 2 prepares the seat through BetCalculator; every other option skips it.
     */
    private void applyBetAction(Table table, SeatId staker) {

        boolean raise = broadcast.getOption().getValue() == 2;
        if (raise) {
            betCalculator.prepareSeat(table, staker);
        }
    }

    /**
     * The broadcast's staked value is converted by a lookup built from the variant's credits
     * factory.
     */
    private Credits computeCurrentPot(Table table) {
        PlayerLookup playerLookup = new PlayerLookup(currencyFactoryOf(table.getVariant()));
        return playerLookup.convert(broadcast.getStaked());
    }

}
