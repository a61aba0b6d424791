/*
 * Receives reserve-chip messages for one table on behalf of ReserveChipsPresenter and writes
 * results straight into the presenter's package-private fields. setListener stores the outgoing
 * visitor. setSettings stores the table settings and sends a CancelEvent for the table name. A
 * buy-in options request becomes the chip range offered to the player. A failed top-up or
 * top-up-options result shows an alert titled with the buy-in-failed text and then removes this
 * listener from the pool. A buy-in limits request removes it at once.
 */
package app.table.reserve;

import app.logging.Log;
import app.messages.LocalizationKey;
import app.reserve.ReserveMoneyOptions;
import app.visitor.ReserveEventListener;
import app.wrap.ClientMessageVisitor;
import credits.CreditsFactory;
import poker.model.BuyInLimitsRequest;
import poker.model.BuyInOptionsRequest;
import poker.model.CancelEvent;
import poker.model.TopUpOptionsRequestResult;
import poker.model.TopUpOptionsResponse;
import poker.model.TopUpResponse;
import poker.model.TopUpResult;
import poker.session.TableSettings;

class ReserveChipsEventListener extends ReserveEventListener {
    final ReserveChipsPresenter presenter;

    ReserveChipsEventListener(ReserveChipsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Must run before setSettings, because the presenter's sender starts as null and setSettings
     * sends through it.
     */
    @Override
    public void setListener(ClientMessageVisitor visitor) {
        presenter.sender = visitor;
    }

    /**
     * The settings stored here are read later by createFormatter, the chip range, the slider step,
     * the busted check and the not-enough-credits message. All of those need this to have run
     * first.
     */
    @Override
    public void setSettings(TableSettings response) {
        presenter.session = response;
        presenter.sender.visit(new CancelEvent(presenter.tableHandle.getName()));
    }

    @Override
    public void visit(BuyInOptionsRequest r) {
        // The formatter is built from the session's monetary type, so session must already be set.
        // Each raw amount below is turned into Credits through it.
        final CreditsFactory formatter = presenter.createFormatter();
        // Only the minimum amount sets the chip range; the request's max amount fills two option
        // slots, and the table's minimum increment fills the third.
        presenter.getChipConfig().updateAccount(formatter.create(r.getMinAmount().getValue()));
        presenter.setChipRange(new ReserveMoneyOptions(
                formatter.create(r.getDefaultAmount().getValue()),
                formatter.create(r.getMaxAmount().getValue()),
                formatter.create(presenter.session.getMinIncrement().getAmount()),
                formatter.create(r.getMaxAmount().getValue())));
    }

    @Override
    public void visit(final TopUpResponse response) {
        Log.getInstance().debug(this, "TopUpResponse: " + response.getResult());

        final TopUpResult result = response.getResult();
        // On SUCCESS nothing happens here and the listener stays registered.
        if (!result.equals(TopUpResult.SUCCESS)) {
            switch (result) {
                case HAS_PENDING_ACCOUNT_REQUEST:
                    showError(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_HAS_PENDING_REQUEST);
                    break;
                case NOT_ENOUGH_CREDITS:
                    showNotEnoughCredits();
                    break;
                case SUPERVISOR_DENIED:
                    showError(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_SUPERVISOR_DENIED);
                    break;
                case WITHDRAW_LIMIT_EXCEEDED:
                    showError(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_WITHDRAW_LIMIT_EXCEEDED);
                    break;
                case EXCEEDS_MAX:
                    showError(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_EXCEEDS_MAX);
                    break;
                // Any other non-success result gets the generic reservation-failed text.
                default:
                    showError(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED);
            }
            // Unsubscribes after every failure. It passes this, which is the same instance the
            // presenter keeps in its subscription field and removes again on cancel.
            presenter.subscriptions.onViewRemoved(presenter.tableHandle.getId(), this);
        }
    }

    /**
     * Removes this listener as soon as a limits request arrives, with no message shown.
     */
    @Override
    public void visit(BuyInLimitsRequest r) {
        presenter.subscriptions.onViewRemoved(presenter.tableHandle.getId(), this);
    }

    /**
     * Same flow as TopUpResponse. Here AMOUNT_GREATER_THAN_SESSION_MAX also has its own
     * session-cap message, while EXCEEDS_MAX is checked first. For example, NOT_ENOUGH_CREDITS
     * goes to showNotEnoughCredits, and then the listener is removed.
     */
    @Override
    public void visit(TopUpOptionsResponse response) {
        final TopUpOptionsRequestResult result = response.getResult();
        if (!result.equals(TopUpOptionsRequestResult.SUCCESS)) {

            switch (result) {
                case EXCEEDS_MAX:
                    showError(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_EXCEEDS_MAX);
                    break;
                case HAS_PENDING_ACCOUNT_REQUEST:
                    showError(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_HAS_PENDING_REQUEST);
                    break;
                case NOT_ENOUGH_CREDITS:
                    showNotEnoughCredits();
                    break;
                case AMOUNT_GREATER_THAN_SESSION_MAX:
                    showError(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_SUPERVISOR_SESSION_CAP_REACHED);
                    break;
                case SUPERVISOR_DENIED:
                    showError(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_SUPERVISOR_DENIED);
                    break;
                case WITHDRAW_LIMIT_EXCEEDED:
                    showError(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_WITHDRAW_LIMIT_EXCEEDED);
                    break;
                default:
                    showError(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED);
            }
            presenter.subscriptions.onViewRemoved(presenter.tableHandle.getId(), this);
        }
    }

    /**
     * Unlike showError, uses showMessage2 and puts the table's formatted minimum increment into the text;
     * needs presenter.session already set.
     */
    private void showNotEnoughCredits() {
        presenter.listener2.showMessage2(
                presenter.getMessages().format(LocalizationKey.STROBE_BUY_IN_FAILED_TITLE),
                presenter.getMessages().format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_NOT_ENOUGH_CREDITS, presenter.session.getMinIncrement().format()));
    }

    /**
     * The alert title is always the buy-in-failed text; only the body changes with the key.
     */
    private void showError(LocalizationKey key) {
        presenter.listener2.showAlert(
                presenter.getMessages().format(LocalizationKey.STROBE_BUY_IN_FAILED_TITLE),
                presenter.getMessages().format(key));
    }
}
