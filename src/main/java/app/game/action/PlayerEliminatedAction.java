package app.game.action;

import app.table.Player;
import app.table.RankedParticipant;
import app.table.SeatConfig;
import app.table.Table;
import app.table.TableRegistry;
import poker.messages.PlayerEliminatedBroadcast;
import seating.SeatId;

/**
 * A player is out of the tournament at the rank given: a ranked player takes the rank and is
 * finished, and the game hears of it.
 */
public class PlayerEliminatedAction extends TableAction {
    private final PlayerEliminatedBroadcast broadcast;

    public PlayerEliminatedAction(PlayerEliminatedBroadcast broadcast, TableRegistry registry) {
        super(registry);
        this.broadcast = broadcast;
    }

    @Override
    void execute() {
        Table table = getTable().getTable(broadcast.getContext());
        SeatId seatId = SeatId.fromByte(broadcast.seatId.byteValue());
        Player player = table.getSeat(seatId).getPlayer();
        if (player instanceof RankedParticipant) {
            RankedParticipant participant = (RankedParticipant) player;
            participant.setRank(broadcast.rank.intValue());
            participant.setFinished(true);
            boolean localPlayer = seatId.equals(table.getHandContext().getSeatIndex());
            table.getGame().onPlayerEliminated(participant, localPlayer, SeatConfig.EMPTY);
        }
    }
}
