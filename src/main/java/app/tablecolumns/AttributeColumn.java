/*
 * Turns one tournament field into a cell: the row's status for that field and the row's
 * late-registration flag resolve to a state, and the cell shows that state's label.
 */
package app.tablecolumns;

import app.convert.StateResolver;
import app.game.model.GameStrategy;
import tabledata.TournamentField;

public class AttributeColumn implements CellFormatter {

	private TournamentField column;

	public AttributeColumn(TournamentField column) {
		this.column = column;
	}
	
	@Override
	public String format(GameStrategy row) {
        return StateResolver.resolveState(row.getData().getStatus(column),
        		row.isLateRegistration()).getLabel();
	}
}
