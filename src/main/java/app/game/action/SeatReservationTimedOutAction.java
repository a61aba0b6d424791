package app.game.action;

import app.table.Table;
import app.table.TableRegistry;
import poker.messages.SeatReservationTimedOutIndication;
import seating.SeatId;

/**
 * The seat this client reserved was not taken in time: it is emptied and the client has no seat.
 */
public class SeatReservationTimedOutAction extends TableAction {
    private final SeatReservationTimedOutIndication indication;

    public SeatReservationTimedOutAction(SeatReservationTimedOutIndication indication, TableRegistry registry) {
        super(registry);
        this.indication = indication;
    }

    @Override
    void execute() {
        Table table = getTable().getTable(indication.getContext());
        table.getSeat(SeatId.fromByte(indication.seatIndex.byteValue())).reset();
        table.getHandContext().setSeatIndex(SeatId.NONE);
        table.getHandContext().setWaitingToBeSeated(false);
    }
}
