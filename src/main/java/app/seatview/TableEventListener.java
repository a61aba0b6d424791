/*
 * Keeps the seat group's decision timer on the seat whose turn it is. Each timing or betting-state
 * callback re-registers the seat group's timer listener on the presenter's current player seat,
 * which is read again from the table on every call. TablePresenter registers the listener with the
 * table both as a game listener and as an observer.
 */
package app.seatview;

import app.table.ActivityDecisionTime;
import betting.BettingOptions;
import clock.Instant;
import credits.Credits;
import app.tournament.TournamentActionListener;
import events.HandEventListener;
import poker.game.BlindType;

class TableEventListener extends HandEventListener implements TournamentActionListener {
    final TablePresenter owner;

    TableEventListener(TablePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void setDeadline(Instant expiration) {
        ((SeatGroup) owner.getLayer()).registerTimerListener(owner.getCurrentPlayerSeat());
        // A deadline change also passes that seat to activateSeat, which activates it on the seat
        // group.
        owner.activateSeat(owner.getCurrentPlayerSeat());
    }

    /**
     * The betting ranges and the limit are not used; only the current seat matters here.
     */
    @Override
    public void onStateChanged(ActivityDecisionTime limit, BettingOptions ranges) {
        ((SeatGroup) owner.getLayer()).registerTimerListener(owner.getCurrentPlayerSeat());
    }

    /**
     * The blind type, the amount and the limit are ignored; the timer is simply moved to the
     * current seat.
     */
    @Override
    public void startTimer(ActivityDecisionTime limit, BlindType type, Credits blind) {
        ((SeatGroup) owner.getLayer()).registerTimerListener(owner.getCurrentPlayerSeat());
    }

    @Override
    public void onDecisionTime(ActivityDecisionTime limit) {
        ((SeatGroup) owner.getLayer()).registerTimerListener(owner.getCurrentPlayerSeat());
    }

    @Override
    public void onBringInDecision(ActivityDecisionTime limit, Credits bringInBet, Credits actualBet) {
        ((SeatGroup) owner.getLayer()).registerTimerListener(owner.getCurrentPlayerSeat());
    }

}
