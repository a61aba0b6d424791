package app.game.action;

import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import poker.messages.PlayerArrivesToTableBroadcast;
import seating.SeatId;

/**
 * A player moved here from another table of the tournament; the game hears of it.
 */
public class PlayerArrivesAction extends TableAction {
    private final PlayerArrivesToTableBroadcast broadcast;

    public PlayerArrivesAction(PlayerArrivesToTableBroadcast broadcast, TableRegistry registry) {
        super(registry);
        this.broadcast = broadcast;
    }

    @Override
    void execute() {
        Table table = getTable().getTable(broadcast.getContext());
        Player player = table.getSeat(SeatId.fromByte(broadcast.seatId.byteValue())).getPlayer();
        table.getGame().onPlayerMovedToTable(player.getNickname());
    }
}
