/*
 * Lists the events a buy-in state can receive; BuyInSession and BuyInSessionListener call these on
 * the current state, and each implementation chooses which to act on.
 */
package app.reservation;

import poker.model.AmountRange;
import poker.model.BuyInOptionsResponse;
import poker.model.BuyInResponse;

interface SessionState {
    void requestSession(long amountChips);

    void start();

    void handleReservation(AmountRange range);
    void handleError(BuyInOptionsResponse event);
    void handleBuyIn(BuyInResponse event);

    void cancel();

    void abort();
}
