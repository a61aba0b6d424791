package app.game.action;

import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import poker.messages.RebuyOfferBroadcast;

/**
 * A player at this table was offered a rebuy, and the table waits while the player decides.
 */
public class SeatTurnHandler extends TableAction {
    private final RebuyOfferBroadcast broadcast;

    public SeatTurnHandler(RebuyOfferBroadcast broadcast, TableRegistry registry) {
        super(registry);
        this.broadcast = broadcast;
    }

    @Override
    void execute() {
        Table table = getTable().getTable(broadcast.getContext());
        Player player = table.getVariant().getPlayer(broadcast.userId.longValue());
        if (player != null) {
            table.getGame().onPausesForRebuy(player.getNickname());
        }
    }
}
