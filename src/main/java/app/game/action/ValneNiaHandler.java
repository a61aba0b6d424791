package app.game.action;

import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import poker.messages.PlayerStateUpdateBroadcast;
import poker.messages2.PlayerState;
import seating.SeatId;

/**
 * A player's state changed: whether the player sits out and whether it is away. State 1 of the
 * sitting and away parts means yes.
 */
public class ValneNiaHandler extends TableAction {
    private final PlayerStateUpdateBroadcast broadcast;

    public ValneNiaHandler(PlayerStateUpdateBroadcast broadcast, TableRegistry registry) {
        super(registry);
        this.broadcast = broadcast;
    }

    @Override
    void execute() {
        Table table = getTable().getTable(broadcast.getContext());
        SeatId seatId = SeatId.fromByte(broadcast.update.getParticipantIndex().byteValue());
        Player player = table.getSeat(seatId).getPlayer();
        PlayerState state = broadcast.update.getNewState();
        if (state.sittingState != null) {
            player.setSittingOut(state.sittingState.getState() == 1);
        }
        if (state.awayState != null) {
            player.setAway(state.awayState.getState() == 1);
        }
        // This client's own seat also updates its hand context.
        if (seatId.equals(table.getHandContext().getSeatIndex())) {
            table.getHandContext().setSittingOut(player.isSittingOut());
            table.getHandContext().setPlayerAway(player.isAway());
        }
    }
}
