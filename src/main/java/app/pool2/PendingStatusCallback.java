package app.pool2;

import app.table.reserve.ReserveChipsView;
import app.table5.TableView;
import results.ReserveResult;

/**
 * A reserve callback that marks the pool context as pending and forwards messages to the table view.
 */
class PendingStatusCallback implements ReserveChipsView {
    private final TableView reporter;
    final PoolTableContext presenter;

    /**
     * The presenter is only used to reach the reserve state; every message goes straight to the
     * reporter with no filtering or formatting.
     */
    public PendingStatusCallback( PoolTableContext presenter, TableView reporter ) {
        this.presenter = presenter;
        this.reporter = reporter;
    }

    @Override
    public void onProceed() {
        // Only records SUCCESS_PENDING on the reserve state; nothing is shown to the user, and the
        // result stays pending until something else changes it.
        presenter.getController().getModel().getReserveState().setResult( ReserveResult.SUCCESS_PENDING );
    }

    /**
     * Forward a status message to the table view.
     *
     * @param messageKey   A message key to identify the message.
     * @param description  Additional text to qualify the message.
     */
    @Override
    public void showStatus( String messageKey, String description ) {
        reporter.showStatus( messageKey, description );
    }

    /**
     * Forward an info message to the table view.
     *
     * @param messageKey   A message key to identify the message.
     * @param description  Additional text to qualify the message.
     */
    @Override
    public void showInfo( String messageKey, String description ) {
        reporter.showInfo( messageKey, description );
    }

    /**
     * Forward an alert message to the table view.
     *
     * @param messageKey   A message key to identify the message.
     * @param description  Additional text to qualify the message.
     */
    @Override
    public void showAlert( String messageKey, String description ) {
        reporter.showAlert( messageKey, description );
    }

}
