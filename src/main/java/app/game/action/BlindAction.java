/*
 * Applies a blinds-paid broadcast to the seat it names, building live and dead amounts with the
 * variant's credits factory. A positive dead amount leaves the stack and is recorded as a table
 * dead bet, while the live amount moves from stack to bet pile. The game is then told the live
 * amount, whether the stack is empty and whether only the small blind was posted. A dead-blind
 * notice follows when a dead amount was paid.
 */
package app.game.action;

import activity.ActivityType;
import app.logging.Log;
import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import credits.Credits;
import credits.CreditsFactory;
import poker.messages.BlindsPaidBroadcast;
import seating.SeatId;

public class BlindAction extends TableAction {
    private BlindsPaidBroadcast broadcast;

    public BlindAction(BlindsPaidBroadcast blindsPaid, TableRegistry tr) {
        super(tr);
        broadcast = blindsPaid;
    }

    @Override
    public void execute() {

        Table table = getTable().getTable(broadcast.getContext());
        SeatId seatIndex = SeatId.of(broadcast.getParticipantIndex().byteValue());

        CreditsFactory creditsFactory = currencyFactoryOf(table.getVariant());
        Credits live = creditsFactory.create(broadcast.getLiveBet().getAmount().longValue());
        Credits dead = creditsFactory.create(broadcast.getDeadBet().getAmount().longValue());

        Player tableplayer = table.getSeat(seatIndex).getPlayer();

        // The dead part never reaches the player's bet pile, so the later AddsUp log covers only
        // the live move.
        if (dead.getAmount() > 0) {
            tableplayer.subtractFromStack(dead);
            table.addDeadBet(dead, seatIndex);
            Log.getInstance().debug(this, "Player " + tableplayer.getNickname() + " paid dead bet of " + dead);

        }

        long preBetStack = tableplayer.getStack().getAmount();
        long preBetPile = tableplayer.getBetPile().getAmount();
        tableplayer.subtractFromStack(live);
        tableplayer.addToBet(live);
        Log.getInstance().debug(this, "PreBetStack: " + preBetStack + " PreBetBetPile: " + preBetPile + " PostBetStack: " + tableplayer.getStack() + " PostBetBetPile: " + tableplayer.getBetPile()
                + " AddsUp? " + (preBetStack + preBetPile == (tableplayer.getStack().getAmount() + tableplayer.getBetPile().getAmount())));

        tableplayer.setActivity(ActivityType.BLIND_ACTIVITY);

        boolean posting = isPostingOnlyBlind(table, live);
        // Checked after both deductions, so a player whose dead and live payments together empty
        // the stack counts as all-in.
        boolean allIn = (tableplayer.getStack().getAmount() == 0);

        table.getGame().onBlinds(tableplayer, live, allIn, posting);

        if (dead.getAmount() > 0) {
            table.getGame().onDeadBlind(tableplayer.getNickname(), dead);
        }

    }

    // True when the live amount matches the small blind but not the big blind
    private boolean isPostingOnlyBlind(Table table, Credits live) {

        // With blinds of 5 and 10, a live 5 gives true and a live 10 gives false.
        boolean matchesSmallBlind = (live.getAmount() == table.getVariant().getSmallBlindAmount().getAmount());
        boolean matchesBigBlind = live.getAmount()== table.getVariant().getBigBlindAmount().getAmount();

        // When the small and big blind are equal, this is always false.
        return matchesSmallBlind && !matchesBigBlind;
    }
}
