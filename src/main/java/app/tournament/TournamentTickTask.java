package app.tournament;

import app.table.Table;
import app.table.Tournament;
import app.table5.TableView;
import app.layout2.WindowContent;
import condition.Condition;
import poker.game.GameTableListener;
import table.TableContext;

/**
 * Depending on the condition, either reports the table to the listener and focuses the window content, or refreshes and clears the table view.
 */
public class TournamentTickTask implements Runnable {

	private final TableContext tournament;
	private final GameTableListener table;
	private final TableView state;
    private final WindowContent seat;
	private Condition engine;
	
	public TournamentTickTask(Condition engine, GameTableListener table, TableContext tournament, TableView state, WindowContent seat) {
		this.engine = engine;
		this.table = table;
		this.tournament = tournament;
		this.state = state;
		this.seat = seat;
	}

	@Override
	public void run() {
        Table currentTable = tournament.getTable();
		// When the condition holds, the table is reported as left and focus moves to the window
		// content; the view is not cleared on that path.
		if (engine.isReady()) {
			table.onPlayerLeft(tournament.getTable());
			seat.close();
		}
		else {
			if (state.isActive()) {
				// The table's variant must be a Tournament here.
				table.onTableStarted(((Tournament) currentTable.getVariant()).getSessionId());
				state.refresh();
			}

			// Cleared whenever the condition fails, whether or not the view is active.
			state.clearTable();
		}
	}
}
