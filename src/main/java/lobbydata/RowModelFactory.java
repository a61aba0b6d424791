/*
 * Each TournamentField marked as a header gets its caption run through the formatter. A field with
 * a null caption gets an empty string instead, so every header field still has an entry in the
 * row.
 */
package lobbydata;

import app.messages.MessageFormatter;
import tabledata.RowModel;
import tabledata.TournamentData;
import tabledata.TournamentField;

/**
 * Builds the caption row of the lobby tables.
 */
public class RowModelFactory {
    public static RowModel create(MessageFormatter formatter) {
        TournamentData data = new TournamentData();
        for (TournamentField field : TournamentField.values()) {
            if (field.isHeader()) {
                data.put(field, field.getCaption() == null ? "" : formatter.format(field.getCaption()));
            }
        }
        return new RowModel(data);
    }
}
