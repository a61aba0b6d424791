package app.game.action;

import app.payout.PayoutUtils;
import app.table.Table;
import app.table.TableRegistry;
import poker.messages.PotUpdateBroadcast;

/**
 * New pots: an uncalled bet goes back to its player, the other bets go into the pots, and the
 * table's pots are replaced.
 */
public class TableSeatHandler extends TableAction {
    private final PotUpdateBroadcast broadcast;

    public TableSeatHandler(PotUpdateBroadcast broadcast, TableRegistry registry) {
        super(registry);
        this.broadcast = broadcast;
    }

    @Override
    void execute() {
        Table table = getTable().getTable(broadcast.getContext());
        new PlayerActionUpdateHandler(broadcast.uncalledBetInfo, broadcast.getContext(), getTable()).execute();
        // The new pots hold the round's bets: they leave the players, or the total pot counts them twice.
        table.collectBets();
        table.setPots(PayoutUtils.convertList(broadcast.pots, currencyFactoryOf(table)));
    }
}
