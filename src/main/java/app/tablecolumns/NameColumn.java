/*
 * Shows the full name of the game type stored in the given field of the strategy's data.
 */
package app.tablecolumns;

import app.game.model.GameStrategy;
import tabledata.TournamentField;

public class NameColumn implements CellFormatter {
	private TournamentField field;

	public NameColumn(TournamentField field) {
		this.field = field;
	}

	public String format(GameStrategy strategy) {
		return strategy.getData().getGameType(field).getFullName();
	}
}
