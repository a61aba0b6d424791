/*
 * Applies an ante-paid broadcast to the seat it names. The amount comes from the broadcast or from
 * the variant's ante and is capped at the player's stack. It is then moved from stack to bet, the
 * player is marked as anteing, and the game is told the amount actually paid.
 */
package app.game.action;

import activity.ActivityType;
import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import credits.Credits;
import poker.messages.AntePaidBroadcast;
import seating.SeatId;

public class AnteAction extends TableAction {
    private AntePaidBroadcast broadcast;

    public AnteAction(AntePaidBroadcast antePaid, TableRegistry tr) {
        super(tr);
        broadcast = antePaid;
    }

    @Override
    public void execute() {

        final SeatId seatIndex = SeatId.of(broadcast.getParticipantIndex().byteValue());

        Table table = getTable().getTable(broadcast.getContext());
        Player player = table.getSeat(seatIndex).getPlayer();

        // Without a remote amount the variant's ante is used.
        Credits amountPaid = resolveAmount(broadcast.getAmountPaid(), table.getVariant().getAnteAmount());

        // Caps the ante at the stack so a short stack goes to zero rather than below it; for
        // example, an ante of 50 with a stack of 30 moves 30.
        if (amountPaid.isGreaterThan(player.getStack())) {
            amountPaid = player.getStack();
        }

        player.subtractFromStack(amountPaid);
        player.addToBet(amountPaid);

        player.setActivity(ActivityType.ANTE_ACTIVITY);

        // Paying from the client's seat clears the hand context state.
        if (table.isClientSeat(seatIndex)){
            table.getHandContext().clearState();
        }

        table.getGame().onAnte(player, amountPaid);
    }

    /**
     * The remote amount keeps the default's credit type, so only its number comes from the
     * broadcast.
     */
    private Credits resolveAmount(poker.messages2.Credits amountPaidRemote, Credits amountPaidDefault) {
        Credits amountPaid;
        if (amountPaidRemote != null) {
            amountPaid = new Credits(amountPaidRemote.getAmount().longValue(), amountPaidDefault.getType());
        } else {
            amountPaid = amountPaidDefault;
        }
        return amountPaid;
    }
}
