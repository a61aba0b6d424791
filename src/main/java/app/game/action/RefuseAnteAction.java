/*
 * Marks the named seat's player as refusing the ante and tells the game.
 */
package app.game.action;

import activity.ActivityType;
import app.table.NullPlayer;
import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import poker.messages.AnteDeniedBroadcast;
import seating.SeatId;

public class RefuseAnteAction extends TableAction {

    private AnteDeniedBroadcast broadcast;

    public RefuseAnteAction(AnteDeniedBroadcast anteDenied, TableRegistry tr) {
        super(tr);
        broadcast = anteDenied;
    }

    @Override
    public void execute() {

        Table table = getTable().getTable(broadcast.getContext());
        SeatId seatIndex = SeatId.of(broadcast.getParticipantIndex().byteValue());
        Player tpl = table.getSeat(seatIndex).getPlayer();

        // An empty seat, seen as null or a NullPlayer, ends the action with no activity change and
        // no game notice.
        if (tpl == null || tpl instanceof NullPlayer) {
            return;
        }

        tpl.setActivity(ActivityType.REFUSE_ANTE_ACTIVITY);

        table.getGame().anteDenied(tpl);

    }
}
