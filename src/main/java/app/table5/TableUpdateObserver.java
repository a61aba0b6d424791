package app.table5;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import events.HandEventListener;

/**
 * Follows the hands of the table for the view: a new hand clears the hint line, the end of a hand
 * closes the message dialogs, and a lost connection is reported until it is back.
 */
class TableUpdateObserver extends HandEventListener {
    private final AbstractTableView view;
    private final MessageFormatter messages;

    TableUpdateObserver(AbstractTableView view, MessageFormatter messages) {
        this.view = view;
        this.messages = messages;
    }

    @Override
    public void onHandStart(String handId) {
        view.showDealing();
    }

    @Override
    public void onHandFinished() {
        view.showResults();
    }

    @Override
    public void onConnectionLost() {
        view.showStatus(messages.format(LocalizationKey.DISCONNECTED_MESSAGE), true);
    }
}
