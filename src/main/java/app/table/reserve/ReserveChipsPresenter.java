/*
 * Presents chip reservation for one table on top of the buy-in presenter base. setAmountChips
 * creates a ReserveChipsEventListener and adds it to the pool under the table id. That listener
 * then fills sender and session, which the amount, formatter and slider methods need. cancel
 * removes that same listener. A chosen amount is sent as an AmountEvent, and the view is told to
 * proceed unless the player's state is BUSTED.
 */
package app.table.reserve;

import app.buyin.AbstractBuyInPresenter;
import app.buyin.AmountListener;
import app.buyin.IndexedItems;
import app.buyin.SliderStepModel;
import app.game2.GameSessionKey;
import app.messages.MessageFormatter;
import app.reserve.ReserveMoneyOptions;
import app.session4.AccountService;
import app.visitor.PoolListener;
import app.visitor.PoolView;
import app.wrap.ClientMessageVisitor;
import credits.Credits;
import credits.CreditsFactory;
import poker.model.Amount;
import poker.model.AmountEvent;
import poker.session.SessionState;
import poker.session.TableSettings;

public class ReserveChipsPresenter extends AbstractBuyInPresenter implements AmountListener {

    final GameSessionKey tableHandle;
    final PoolListener subscriptions;
    final ReserveChipsView listener2;
    /**
     * Set by the event listener's setListener. It stays null until then, so onAmountChanged fails
     * if called earlier.
     */
    ClientMessageVisitor sender = null;

    /**
     * Set by the event listener's setSettings. Read by createFormatter, getTableCredits and
     * onAmountChanged.
     */
    TableSettings session;
    private PoolView subscription = null;

    public ReserveChipsPresenter(MessageFormatter messages, AccountService accountService, PoolListener subscriptions, ReserveChipsView listener2, GameSessionKey tableHandle) {
        super(messages, accountService);
        this.subscriptions = subscriptions;
        this.listener2 = listener2;
        this.tableHandle = tableHandle;
    }

    @Override
    public void setAmountChips(long poolId) {
        // Each call makes a new listener. The field keeps only the latest one, which is the one
        // cancel removes.
        subscription = new ReserveChipsEventListener(this);
        subscriptions.onViewAdded(tableHandle.getId(), subscription);
    }

    @Override
    public boolean isInteractionAllowed() {
        return false;
    }

    @Override
    public void onAmountChanged(Credits amount) {
        sender.visit(new AmountEvent(tableHandle.getName(), new Amount(amount.getAmount())));
        // Looks up the player by the table handle's name, the same name sent in the AmountEvent.
        // The event is sent even when the player turns out to be busted.
        final SessionState state = session.getPlayer(tableHandle.getName()).getState();
        if (!state.equals(SessionState.BUSTED))
            listener2.onProceed();
    }

    @Override
    public Credits getDefaultAmount() {
        return Credits.ZERO;
    }


    @Override
    protected CreditsFactory createFormatter() {
        return new CreditsFactory(session.getMonetaryType());
    }

    @Override
    protected IndexedItems onAmountChanged(ReserveMoneyOptions options) {
        // Slider steps are twice the table's stake, so a stake of 50 gives a step of 100.
        final Credits increment = getTableCredits().multiply(2);
        return new SliderStepModel(options, increment);
    }

    @Override
    protected void onStateChanged() {
        show();
    }

    @Override
    public void cancel() {
        super.cancel();
        subscriptions.onViewRemoved(tableHandle.getId(), subscription);
    }

    private Credits getTableCredits() {
        return session.getStake();
    }
}
