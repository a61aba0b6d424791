/*
 * Runs the buy-in flow as a set of swappable SessionState objects. A chip amount comes in through
 * setAmountChips, and the current state turns it into a pool registration. The
 * BuyInSessionListener made for that registration writes the presenter and account back into this
 * object and forwards server events to whichever state is current. States replace each other only
 * through setState, starting from and returning to RequestSessionState. Credit formatting, slider
 * steps and the table stake all read account, so they need the listener's setSettings to have run
 * first.
 */
package app.reservation;

import app.buyin.AbstractBuyInPresenter;
import app.buyin.AmountListener;
import app.buyin.IndexedItems;
import app.buyin.SliderStepModel;
import app.messages.MessageFormatter;
import app.popup.PopupManager;
import app.reserve.ReserveMoneyOptions;
import app.session4.AccountService;
import app.visitor.NoOpListener;
import app.visitor.PoolListener;
import app.wrap.ClientMessageVisitor;
import credits.Credits;
import credits.CreditsFactory;
import poker.model.Amount;
import poker.model.BalanceEvent;
import poker.session.TableSettings;
import dalrino.GameContainerFactory;

public class BuyInSession extends AbstractBuyInPresenter implements AmountListener {

    final PoolListener sessionPool;
    final GameContainerFactory eventBus;

    /**
     * Starts as a NoOpListener, so onAmountChanged and the result state's start have a visitor
     * before the listener supplies the real one.
     */
    ClientMessageVisitor presenter = new NoOpListener();
    /**
     * Set only by BuyInSessionListener.setSettings and null before that, so createFormatter,
     * getTableCredits and the big-blind lookup need settings to have arrived.
     */
    TableSettings account;

    // current step of the buy-in flow
    SessionState state = new RequestSessionState(this);
    PopupManager dialogs;

    public BuyInSession(MessageFormatter formatter, PoolListener pool, AccountService accountService, GameContainerFactory eventBus, PopupManager dialogs) {
        super(formatter, accountService);

        this.sessionPool = pool;
        this.eventBus = eventBus;
        this.dialogs = dialogs;
    }

    @Override
    public void setAmountChips(long amountChips) {
        // What happens depends on the state: RequestSessionState joins a pool, while
        // SessionResultState ignores the call, so a second request during a pending one does
        // nothing.
        state.requestSession(amountChips);
    }

    @Override
    public void onAmountChanged(Credits amount) {
        // Only the raw amount of the Credits is passed on, wrapped in a BalanceEvent for the
        // presenter.
        presenter.visit(new BalanceEvent(new Amount(amount.getAmount())));
    }

    @Override
    protected CreditsFactory createFormatter() { return new CreditsFactory(account.getMonetaryType()); }

    @Override
    protected IndexedItems onAmountChanged(ReserveMoneyOptions chipConfig) {
        // The default reserve is twice the table's stake; for example, 500 gives 1000.
        Credits tableDefaultReserveAmount = getTableCredits().multiply(2);
        return new SliderStepModel(chipConfig, tableDefaultReserveAmount);
    }

    @Override
    public void cancel() {
        // The parent's cancel runs first, then the state's, which leaves the pool and goes idle if
        // a request is pending.
        super.cancel();
        state.cancel();
    }

    @Override
    public boolean isInteractionAllowed() { return false; }

    @Override
    public Credits getDefaultAmount() { return Credits.ZERO; }

    private Credits getTableCredits() {
        return account.getStake();
    }

    void setState(SessionState state) {
        this.state = state;
    }

    @Override
    protected void onStateChanged() {
        // This id must match the one StrobeLobbyBuilder registers the ReserveChipsDialog under, or
        // the trigger reaches no dialog.
        dialogs.trigger("RESERVE_CREDITS_DIALOG_ID");
    }

}
