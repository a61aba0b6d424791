/*
 * Pending state after a pool registration, holding the session id and listener so it can leave the
 * pool. A range event fills the slider and account figures. Option and buy-in results either keep
 * the state or, on failure, show an alert, leave the pool and fall back to RequestSessionState.
 * Cancel leaves the pool, while abort resets the amount; both return to idle.
 */
package app.reservation;

import app.messages.LocalizationKey;
import app.reserve.ReserveMoneyOptions;
import credits.CreditsFactory;
import credits.CreditsFormatter;
import poker.model.AmountRange;
import poker.model.BuyInOptionsRequestResult;
import poker.model.BuyInOptionsResponse;
import poker.model.BuyInResponse;
import poker.model.BuyInResult;
import poker.model.HeartbeatEvent;

class SessionResultState implements SessionState {
    final BuyInSession owner;
    final private long sessionId;
    final BuyInSessionListener listener;

    SessionResultState(BuyInSession owner, long sessionId, BuyInSessionListener listener) {
        this.owner = owner;
        this.sessionId = sessionId;
        this.listener = listener;
    }

    /**
     * Repeated requests while one is pending are dropped.
     */
    @Override public void requestSession(long amountChips) {}

    @Override
    public void start() {
        // Sends a heartbeat to the presenter once settings have been delivered by the listener.
        owner.presenter.visit(new HeartbeatEvent());
    }

    @Override
    public void handleReservation(AmountRange range) {
        // The factory uses the account's monetary type, so every amount below is created in the
        // table's currency.
        CreditsFactory f = owner.createFormatter();
        // The range's minimum is the player's balance: it goes to the account service, which the
        // dialog shows. The options take the default, the max, the table's big blind and the
        // max again, in that order.
        owner.getChipConfig().updateAccount(f.create(range.getMinAmount().getValue()));
        owner.setChipRange(new ReserveMoneyOptions(
                f.create(range.getDefaultAmount().getValue()),
                f.create(range.getMaxAmount().getValue()),
                f.create(owner.account.getBigBlind().getAmount()),
                f.create(range.getMaxAmount().getValue())
        ));
    }

    @Override
    public void handleBuyIn(BuyInResponse event) {
        // On success the state goes idle without calling onViewRemoved, so the listener stays
        // registered with the pool.
        if(event.getResult().equals(BuyInResult.SUCCESS)) {
            owner.setState(new RequestSessionState(owner));
            return;
        }

        // Every failure result shows exactly one alert. NOT_ENOUGH_CREDITS uses the deposit title
        // and inserts the next amount, formatted exactly.
        switch(event.getResult()) {
            case SESSION_MAX_REACHED:
                showErrorMessage(LocalizationKey.STROBE_BUY_IN_FAILED_SESSION_MAX_REACHED);
                break;
            case NOT_ENOUGH_CREDITS:
                owner.dialogs.showAlert(owner.getMessages().format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_DEPOSIT_TITLE),
                        owner.getMessages().format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_BUY_NOT_ENOUGH_FUNDS, owner.getNextAmount().formatWith(CreditsFormatter.EXACT)));
                break;
            case SUPERVISOR_DENIED:
                showErrorMessage(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_SUPERVISOR_DENIED);
                break;
            case WITHDRAW_LIMIT_EXCEEDED:
                showErrorMessage(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_WITHDRAW_LIMIT_EXCEEDED);
                break;
            case VALIDATION_FAILURE:
                showErrorMessage(LocalizationKey.STROBE_BUY_IN_VALIDATION_FAILED_MESSAGE);
                break;
            // Any result not listed above, including values added later, gets the generic message.
            default:
                showErrorMessage(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED);
                break;
        }

        // Runs after every failure branch, so the registration is always dropped before returning
        // to idle.
        owner.sessionPool.onViewRemoved(sessionId, listener);
        owner.setState(new RequestSessionState(owner));
    }

    @Override
    public void handleError(BuyInOptionsResponse event) {
        // A successful options response changes nothing and keeps the state pending.
        if(event.getResult().equals(BuyInOptionsRequestResult.SUCCESS)) return;

        switch(event.getResult()) {
            // Both session-limit results share one message.
            case MAX_SESSIONS_IN_POOL_REACHED:
            case MAX_SESSIONS_PER_PLAYER_REACHED:
                showErrorMessage(LocalizationKey.STROBE_BUY_IN_FAILED_SESSION_MAX_REACHED);
                break;
            case NOT_ENOUGH_CREDITS:
                owner.dialogs.showAlert(owner.getMessages().format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_DEPOSIT_TITLE),
                        owner.getMessages().format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_BUY_NOT_ENOUGH_FUNDS, owner.getNextAmount().formatWith(CreditsFormatter.EXACT)));
                break;
            case SUPERVISOR_DENIED:
                showErrorMessage(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_SUPERVISOR_DENIED);
                break;
            case WITHDRAW_LIMIT_EXCEEDED:
                showErrorMessage(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_WITHDRAW_LIMIT_EXCEEDED);
                break;
            default:
                showErrorMessage(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED);
                break;
        }

        owner.sessionPool.onViewRemoved(sessionId, listener);
        owner.setState(new RequestSessionState(owner));
    }

    /**
     * The title is always the same buy-in-failed text; only the body changes with the key.
     */
    private void showErrorMessage(LocalizationKey key) {
        owner.dialogs.showAlert(owner.getMessages().format(LocalizationKey.STROBE_BUY_IN_FAILED_TITLE),
                owner.getMessages().format(key));
    }

    /**
     * Leaves the pool and returns to idle without resetting the amount; abort resets the
     * amount.
     */
    @Override public void cancel() { owner.sessionPool.onViewRemoved(sessionId, listener); owner.setState(new RequestSessionState(owner)); }

    @Override
    public void abort() {
        // Resets the amount before going idle; unlike cancel, it does not call onViewRemoved.
        owner.resetAmount();
        owner.setState(new RequestSessionState(owner));
    }
}
