package app.game.action;

import activity.ActivityType;
import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import poker.messages.MuckDecisionIndication;
import seating.SeatId;

public class MuckCardsAction extends TableAction {

    private MuckDecisionIndication indication;

    public MuckCardsAction(MuckDecisionIndication indication, TableRegistry registry) {
        super(registry);
        this.indication = indication;
    }

    @Override
    public void execute() {
        Table table = getTable().getTable(indication.getContext());
        SeatId seatId = SeatId.fromValue(indication.getParticipantIndex().byteValue());

        Player player = table.getSeat(seatId).getPlayer();
        // The activity is set before notifyMuck and cleared at the end, so it is visible only
        // during the notification.
        player.setActivityType(ActivityType.MUCK_CARDS_ACTIVITY);
        player.resetHand();
        table.getGame().notifyMuck(player);
        // When the mucking seat is the dealer seat, the dealer button is cleared.
        if(table.getHandContext().getDealerSeat().equals(seatId)){
            table.getHandContext().clearDealerButton();
        }
        player.clearActivity();
    }
}
