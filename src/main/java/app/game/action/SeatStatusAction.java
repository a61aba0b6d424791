/*
 * Applies a reserve-seat response. The result code is logged and, on failure, the hand context's
 * sitting-out flag is cleared and seat index 0 gets a state-changed event. The result then goes to
 * the game first and to the listener second.
 */
package app.game.action;

import app.events2.SeatEventType;
import app.logging.Log;
import app.table.Table;
import app.table.TableRegistry;
import poker.messages.ReserveSeatResponse;
import results.SeatResult;
import seating.SeatId;

public class SeatStatusAction extends TableAction {

    private final ReserveSeatResponse response;
    private final SeatStatusListener listener;

    public SeatStatusAction(ReserveSeatResponse response, SeatStatusListener listener, TableRegistry table) {
        super(table);
        this.response = response;
        this.listener = listener;
    }

    @Override
    public void execute() {
        Table table = getTable().getTable(response.getContext());
        SeatResult result = SeatResult.fromCode(response.getResult());
        Log.getInstance().info(this, result.toString());
        if (!result.isSuccess()) {
            table.getHandContext().setSittingOut(false);
            table.getSeat(SeatId.fromIndex(0)).notifyEvent(SeatEventType.SEAT_STATE_CHANGED);
        }
        table.getGame().setSeatResult(result);
        listener.onSeatResult(result, table);
    }

}
