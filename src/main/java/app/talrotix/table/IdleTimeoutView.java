/*
 * Shows dialogs on a table view for two game events: an idle-timeout notice built from two
 * localization keys, and a failed action result. Both go through getView().showDialogMessage; the
 * failure text comes from a TableMessages wrapper over the same resources given to the superclass.
 */
package app.talrotix.table;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;

import app.table.ActionResult;

import app.table5.ErrorReporter;
import app.table5.TableView;

import table.TableMessages;

public class IdleTimeoutView extends ErrorReporter {

    private final TableMessages messageFormatter;

    public IdleTimeoutView(MessageFormatter resources,
                           TableView tableView) {
        super(tableView, resources);
        this.messageFormatter = new TableMessages(resources);
    }

    @Override
    public void showIdleTimeout() {
        String title = getMessages().format(LocalizationKey.PLAYER_IDLE_TIMEOUT_TITLE);
        String message = getMessages().format(LocalizationKey.PLAYER_IDLE_TIMEOUT_MESSAGE);
        getView().showDialogMessage(title, message);
    }

    @Override
    public void onActionResult(ActionResult actionResult) {
        // Only a failed result produces a dialog; a successful one is ignored.
        if (!actionResult.isSuccess()) {
            // The title is the reserve-chips-failed text, while the body is the sit-down error
            // text built from the result itself.
            String title = messageFormatter.reserveChipsFailedTitle();
            String message = messageFormatter.sitDownErrorMessage(actionResult);
            getView().showDialogMessage(title, message);
        }
    }
}
