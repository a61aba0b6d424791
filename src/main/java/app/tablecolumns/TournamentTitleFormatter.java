/*
 * Builds a tournament's title cell: the name, prefixed by an icon marker when the tournament is
 * password protected or the repository knows its reference.
 */
package app.tablecolumns;

import app.game.model.GameStrategy;
import tabledata.TournamentData;
import tabledata.TournamentField;
import app.table.TalmeTorRepository;

public class TournamentTitleFormatter implements RowColumn {

    private final TalmeTorRepository referenceMatcher;

    public TournamentTitleFormatter(TalmeTorRepository referenceMatcher) {
        this.referenceMatcher = referenceMatcher;
    }
    
	@Override
	public String formatRow(TournamentData data) {
        String name = data.getString(TournamentField.TOURNAMENT_NAME);

        String icons = "";

        if (isPasswordProtected(data)) {
            icons = "P";
        }

        // Example: both conditions give "[icons:P,*]Name", a known reference alone gives
        // "[icons:*]Name", and neither gives the bare name.
        if (hasReference(data)) {
            if (!icons.equals("")) {
                icons = icons + ",";
            }
            icons = icons + "*";
        }

        if (!icons.equals("")) {
            name = "[icons:" + icons + "]" + name;
        }
        return name;
	}
	
	/**
	 * Table cells get the same text, built from the row's data.
	 */
	@Override
	public String format(GameStrategy row) {
        return formatRow(row.getData());
	}

    private boolean isPasswordProtected(TournamentData data) {
        TournamentField field = TournamentField.TOURNAMENT_PASSWORD_PROTECTED;
        return data.contains(field) && data.getBoolean(field);
    }

    private boolean hasReference(TournamentData data) {
    	return referenceMatcher.hasTournament(data.getString(TournamentField.TOURNAMENT_REFERENCE));
    }
}
