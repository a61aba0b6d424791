/*
 * Shows the short name of the betting type stored in the given field of the strategy's data.
 */
package app.tablecolumns;

import app.game.model.GameStrategy;
import tabledata.TournamentField;

public class DetailColumn implements CellFormatter {
	private TournamentField field;
	
	public DetailColumn(TournamentField field) {
		this.field = field;
	}
	
	@Override
	public String format(GameStrategy strategy) {
		return strategy.getData().getBettingType(field).getShortName();
	}
}
