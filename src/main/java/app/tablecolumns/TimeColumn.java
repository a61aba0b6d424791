/*
 * Formats the instant in one field of the strategy's data as date and time, with a default time
 * formatter unless the package-visible setFormatter replaces it.
 */
package app.tablecolumns;

import app.messages.DefaultTimeFormatter;
import app.messages.TimeFormatter;
import clock.Instant;
import app.game.model.GameStrategy;
import tabledata.TournamentField;

public class TimeColumn implements CellFormatter {

    private TournamentField field;
    private TimeFormatter formatter;

    public TimeColumn(TournamentField field) {
        this.field = field;
        setFormatter(new DefaultTimeFormatter());
    }

    void setFormatter(TimeFormatter formatter) {
        this.formatter = formatter;
    }

    public String format(GameStrategy strategy) {
        Instant i = strategy.getData().getTime(field);
        return formatter.formatDateTime(i);
    }

}
