package app.table5;

import app.messages.MessageFormatter;
import app.tournament.TournamentActionAdapter;

/**
 * A game listener that reports what goes wrong at a table, or what the player must know, in the
 * table's view. Subclasses take the calls they report.
 */
public abstract class ErrorReporter extends TournamentActionAdapter {

    private final TableView view;

    private final MessageFormatter messages;

    public ErrorReporter(TableView view, MessageFormatter messages) {
        this.view = view;
        this.messages = messages;
    }

    protected TableView getView() {
        return view;
    }

    protected MessageFormatter getMessages() {
        return messages;
    }
}
