/*
 * Carries a FlagRecord tagged with the container's session id; StrobeRoundListener.onSeatUpdate
 * uses its flag as the fold state's dirty mark.
 */
package elvania;

import app.job.SessionId;

import messaging.Message2;
import app.model2.FlagRecord;

public class SeatUpdateIndication extends Message2 {

    private final SessionId tableId;
    private final FlagRecord seatUpdate;

    public SeatUpdateIndication(SessionId tableId, FlagRecord seatUpdate) {
        this.seatUpdate = seatUpdate;
        this.tableId = tableId;
    }

    public SessionId getTableId() {
        return tableId;
    }

    public FlagRecord getSeatUpdate() {
        return seatUpdate;
    }

}
