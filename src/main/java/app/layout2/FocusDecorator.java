package app.layout2;

import app.table.ActivityDecisionTime;
import app.tournament.TournamentActionAdapter;
import betting.BettingOptions;
import table.TableContext;

/**
 * Brings the table's window to the front when the player is to act there, if the player's
 * preferences let windows pop up.
 */
public class FocusDecorator extends WindowAdapter {
    private final TableContext table;
    private final TournamentActionAdapter turnListener = new TournamentActionAdapter() {
        @Override
        public void onStateChanged(ActivityDecisionTime time, BettingOptions options) {
            if (table.getPreferences().isPoppingEnabled()) {
                window.toFront();
            }
        }
    };
    private Window window;

    public FocusDecorator(TableContext table) {
        this.table = table;
    }

    public void attach(Window window) {
        this.window = window;
        table.getTable().addGameListener(turnListener);
    }

    public void onDispose() {
        table.getTable().removeGameListener(turnListener);
    }
}
