package app.game.action;

import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import poker.messages.PlayerMovesFromTableBroadcast;
import seating.SeatId;

/**
 * A player is moved from this table to another one of the tournament: the game hears of it and
 * the seat is emptied.
 */
public class SeatBetHandler extends TableAction {
    private final PlayerMovesFromTableBroadcast broadcast;

    public SeatBetHandler(PlayerMovesFromTableBroadcast broadcast, TableRegistry registry) {
        super(registry);
        this.broadcast = broadcast;
    }

    @Override
    void execute() {
        Table table = getTable().getTable(broadcast.getContext());
        SeatId seatId = SeatId.fromByte(broadcast.seatId.byteValue());
        Player player = table.getSeat(seatId).getPlayer();
        table.getGame().onPlayerMovesFromTable(player.getNickname());
        table.getSeat(seatId).reset();
    }
}
