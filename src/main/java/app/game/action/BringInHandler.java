package app.game.action;

import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import credits.Credits;
import activity.ActivityType;
import poker.messages.ForcedBringInPaidBroadcast;
import seating.SeatId;

public class BringInHandler extends TableAction
{
    private ForcedBringInPaidBroadcast bringIn;

    public BringInHandler(ForcedBringInPaidBroadcast bringInMessage, TableRegistry table)
    {
        super(table);
        this.bringIn = bringInMessage;
    }

    @Override
    public void execute()
    {
        Table table = getTable().getTable(bringIn.getContext());
        SeatId index = SeatId.of(bringIn.getParticipantIndex().byteValue());
        Player player = table.getSeat(index).getPlayer();
        Credits previousBet = currencyFactoryOf(table.getVariant()).create(bringIn.getAmount().getAmount().longValue());
        // a bring-in never exceeds what the player has left
        if (previousBet.getAmount() > player.getStack().getAmount())
            previousBet = player.getStack();
        // The capped amount moves from the stack to the bet.
        player.subtractFromStack(previousBet);
        player.addToBet(previousBet);
        player.setActivity(ActivityType.BRING_IN_ACTIVITY);
        // A bring-in on the client's seat also clears the hand context state.
        if (table.isClientSeat(index))
        {
            table.getHandContext().clearState();
        }
        // The decision text is shown only when the decision value is 0.
        boolean decisionTextVisible = bringIn.getDecision().getValue() == 0;
        // All-in is judged from the stack as read after setBet and setRoundBet.
        boolean allin = player.getStack().isZero();
        table.getGame().onBringIn(player, previousBet, decisionTextVisible, allin);
    }
}
