package app.pool2;

import app.table.reserve.ReserveChipsView;
import app.table5.TableView;
import table.TableContext;
import results.ReserveResult;

/**
 * A reserve callback that reports a pending reserve to the pool table and forwards messages to the
 * table view.
 */
class PendingStatusCallback implements ReserveChipsView {
    private final TableView reporter;
    final TableContext presenter;

    /**
     * The presenter is only used to reach the table; every message goes straight to the
     * reporter with no filtering or formatting.
     */
    public PendingStatusCallback( TableContext presenter, TableView reporter ) {
        this.presenter = presenter;
        this.reporter = reporter;
    }

    @Override
    public void onProceed() {
        // Reports SUCCESS_PENDING to the table's game listeners; nothing is shown here.
        presenter.getTable().getGame().onReserveResult( ReserveResult.SUCCESS_PENDING );
    }

    /**
     * Forward a status message to the table view.
     *
     * @param messageKey   A message key to identify the message.
     * @param description  Additional text to qualify the message.
     */
    @Override
    public void showMessage2( String messageKey, String description ) {
        reporter.showDialogMessage( messageKey, description );
    }

    /**
     * Forward an info message to the table view.
     *
     * @param messageKey   A message key to identify the message.
     * @param description  Additional text to qualify the message.
     */
    @Override
    public void showMessage( String messageKey, String description ) {
        reporter.showDialogMessage( messageKey, description );
    }

    /**
     * Forward an alert message to the table view.
     *
     * @param messageKey   A message key to identify the message.
     * @param description  Additional text to qualify the message.
     */
    @Override
    public void showAlert( String messageKey, String description ) {
        reporter.showError( messageKey, description );
    }

}
