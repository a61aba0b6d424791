package app.game.action;

import app.payout.PayoutUtils;
import app.table.Table;
import app.table.TableRegistry;
import poker.messages.PotUpdateBroadcast;

/**
 * New pots: the table's pots are replaced, and an uncalled bet goes back to its player.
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
        table.setPots(PayoutUtils.convertList(broadcast.pots, currencyFactoryOf(table)));
        new PlayerActionUpdateHandler(broadcast.uncalledBetInfo, broadcast.getContext(), getTable()).execute();
    }
}
