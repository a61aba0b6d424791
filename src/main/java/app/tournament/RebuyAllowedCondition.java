package app.tournament;

import app.table.Table;
import condition.Condition;
import table.TableContext;

/**
 * Condition checked against the hand context of the current tournament table.
 */
final class RebuyAllowedCondition implements Condition {

	private TableContext tournament;
	
	RebuyAllowedCondition(TableContext tournament) {
		this.tournament = tournament;
	}
	
	@Override
	public boolean isReady() {
        Table table = tournament.getTable();
        // True when the user is no longer active in the hand or the hand has finished.
        return !table.getClientPlayer().isActive() || !table.isInPlay();
	}
}
