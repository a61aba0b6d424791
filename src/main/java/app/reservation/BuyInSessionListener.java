/*
 * Relays server callbacks for one pool registration, identified by the chip amount it was created
 * with. Settings and the presenter are written into the owning BuyInSession. Ranges, option
 * results and buy-in results go to whatever state the owner holds at the time of the call, so the
 * same listener serves whichever state is current.
 */
package app.reservation;

import app.visitor.ReserveEventListener;
import app.wrap.ClientMessageVisitor;
import poker.model.AmountRange;
import poker.model.BuyInOptionsResponse;
import poker.model.BuyInResponse;
import poker.model.PoolRangeRequest;
import poker.session.TableSettings;
import app.game2.GameSessionKey;

class BuyInSessionListener extends ReserveEventListener {
    final private long sessionId;
    final BuyInSession owner;

    BuyInSessionListener(BuyInSession owner, long reserveId) {
        this.owner = owner;
        this.sessionId = reserveId;
    }

    @Override
    public void setListener(ClientMessageVisitor p) {
        // Writes straight into the owner's field, which the states read when they visit the
        // presenter.
        this.owner.presenter = p;
    }

    @Override
    public void setSettings(TableSettings account) {
        this.owner.account = account;
        // The account is stored before start is called, so a state that reads table settings on
        // start already sees them.
        owner.state.start();
    }

    @Override
    public void visit(AmountRange range) { owner.state.handleReservation(range); }
    @Override
    public void visit(PoolRangeRequest event) {
        // A pool range request opens a game container keyed by the table's numeric id and the
        // event's pool id. It then removes this listener under the same id it was added with.
        owner.eventBus.createContainer(new GameSessionKey(owner.account.getTable().getNumericId(), event.getPoolId()));
        owner.sessionPool.onViewRemoved(sessionId, this);
    }

    @Override
    public void visit(BuyInOptionsResponse event) { owner.state.handleError(event); }

    @Override
    public void visit(BuyInResponse event) { owner.state.handleBuyIn(event); }

    /**
     * Reset and close both abort, which resets the amount and returns to idle.
     */
    @Override
    public void onReset() { owner.state.abort(); }

    @Override
    public void onClose() { owner.state.abort(); }
}
