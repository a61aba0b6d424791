/*
 * Handles a muck decision broadcast for one seat: the player is marked as mucking, their hand is
 * reset, the game is told, and the activity goes back to none afterwards.
 */
package app.game.action;

import activity.ActivityType;
import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import poker.messages.MuckDecisionBroadcast;
import seating.SeatId;

public class MuckCardsAction extends TableAction {

    private MuckDecisionBroadcast indication;

    public MuckCardsAction(MuckDecisionBroadcast indication, TableRegistry registry) {
        super(registry);
        this.indication = indication;
    }

    @Override
    public void execute() {
        Table table = getTable().getTable(indication.getContext());
        SeatId seatId = SeatId.fromValue(indication.getParticipantIndex().byteValue());

        Player player = table.getSeat(seatId).getPlayer();
        // The muck activity lasts only through the hand reset and the onPlayerMucks call, so the
        // game sees it during the notice; the player ends with NULL_ACTIVITY.
        player.setActivity(ActivityType.MUCK_CARDS_ACTIVITY);
        player.resetHand();
        table.getGame().onPlayerMucks(player);
        // When the mucking seat is this client's seat, the hand context state is cleared.
        if(table.getHandContext().getSeatIndex().equals(seatId)){
            table.getHandContext().clearState();
        }
        player.setActivity(ActivityType.NULL_ACTIVITY);
    }
}
