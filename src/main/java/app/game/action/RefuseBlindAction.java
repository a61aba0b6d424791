/*
 * Marks the named seat's player as refusing the blind and tells the game, skipping seats that have
 * no player.
 */
package app.game.action;

import activity.ActivityType;
import app.table.NullPlayer;
import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import poker.messages.BlindsDeniedBroadcast;
import seating.SeatId;

public class RefuseBlindAction extends TableAction {
    private BlindsDeniedBroadcast broadcast;

    public RefuseBlindAction(BlindsDeniedBroadcast broadcast, TableRegistry tr) {
        super(tr);
        this.broadcast = broadcast;
    }

    @Override
    void execute() {
        Table table = getTable().getTable(broadcast.getContext());
        SeatId seatIndex = SeatId.of(broadcast.getParticipantIndex().byteValue());
        Player tpl = table.getSeat(seatIndex).getPlayer();

        // Both null and NullPlayer count as no player. The check comes before setActivity so that
        // neither setActivity nor the game notice runs for an empty seat.
        if (tpl == null || tpl instanceof NullPlayer) {
            return;
        }
        tpl.setActivity(ActivityType.REFUSE_BLIND_ACTIVITY);
        table.getGame().blindsDenied(tpl);
    }

}
