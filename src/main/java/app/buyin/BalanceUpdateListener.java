/*
 * On every tournament clock update, reports a round end to the GameTableListener with the session
 * id of the table the context holds at that moment; other tournament callbacks keep the adapter's
 * behavior.
 */
package app.buyin;

import app.table.Table;
import app.tournament.TournamentActionAdapter;
import poker.game.GameTableListener;
import table.TableContext;

public class BalanceUpdateListener extends TournamentActionAdapter {
    private final TableContext session;
    private final GameTableListener sender;

    public BalanceUpdateListener(TableContext session, GameTableListener sender) {
        this.session = session;
        this.sender = sender;
    }

    @Override
    public void onClockUpdated() {
        Table table = session.getTable();
        sender.onTableRoundEnded(table.getSessionId());
    }
}
