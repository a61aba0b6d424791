/*
 * Idle state of the buy-in flow: only requestSession acts, and every other event is ignored until
 * a request is made.
 */
package app.reservation;

import poker.model.AmountRange;
import poker.model.BuyInOptionsResponse;
import poker.model.BuyInResponse;

class RequestSessionState implements SessionState {
    final BuyInSession owner;

    RequestSessionState(BuyInSession owner) { this.owner = owner;  }

    @Override
    public void requestSession(long amountChips) {
        // The chip amount doubles as the session id, so a request for 500 chips registers the
        // listener under id 500.
        BuyInSessionListener listener = new BuyInSessionListener(owner, amountChips);
        // The state is swapped before joining, so any callback the pool makes from inside
        // onViewAdded already finds SessionResultState.
        owner.setState(new SessionResultState(owner, amountChips, listener));
        owner.sessionPool.onViewAdded(amountChips, listener);
    }

    @Override public void start() { }
    @Override public void handleReservation(AmountRange range) { }
    @Override public void handleError(BuyInOptionsResponse event) { }
    @Override public void handleBuyIn(BuyInResponse event) {}
    @Override public void cancel() { }
    @Override public void abort() { }
}
