package app.game.action;

import app.table.Table;
import app.table.TableRegistry;
import poker.messages.PlayerRemovedBroadcast;
import seating.SeatId;

/**
 * A player left its seat: the seat is emptied, and this client's own seat is dropped.
 */
public class SeatFoldHandler extends TableAction {
    private final PlayerRemovedBroadcast broadcast;

    public SeatFoldHandler(PlayerRemovedBroadcast broadcast, TableRegistry registry) {
        super(registry);
        this.broadcast = broadcast;
    }

    @Override
    void execute() {
        Table table = getTable().getTable(broadcast.getContext());
        SeatId seatId = SeatId.fromByte(broadcast.seatNo.byteValue());
        table.getSeat(seatId).reset();
        if (seatId.equals(table.getHandContext().getSeatIndex())) {
            table.getHandContext().setSeatIndex(SeatId.NONE);
        }
    }
}
