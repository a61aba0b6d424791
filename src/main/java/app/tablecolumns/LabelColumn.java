/*
 * Shows the string stored in one field, read from a strategy's data or from data passed directly,
 * so it works as a cell and as a row column.
 */
package app.tablecolumns;

import app.game.model.GameStrategy;
import tabledata.TournamentData;
import tabledata.TournamentField;

class LabelColumn implements RowColumn {

	private TournamentField field;
	
	public LabelColumn(TournamentField field) {
		this.field = field;
	}
	
	public String format(GameStrategy strategy) {
		return formatRow(strategy.getData());
	}

	public String formatRow(TournamentData tournamentData) {
	  return tournamentData.getString(field);  
	}
	
}
