package app.seatview;

import app.table.ActivityDecisionTime;
import betting.BettingOptions;
import clock.Instant;
import credits.Credits;
import decisions.DecisionAdapter;
import poker.game.BlindType;

/**
 * Each decision request points the seat timer at the seat whose turn it is, read when the event
 * arrives.
 */
class TableEventListener extends DecisionAdapter {
    final TablePresenter owner;

    TableEventListener(TablePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void deadlineChanged(Instant expiration) {
        ((SeatGroup) owner.getLayer()).registerTimerListener(owner.getCurrentPlayerSeat());
        // A deadline change also passes that seat to setSittingOut, which activates it on the seat
        // group.
        owner.setSittingOut(owner.getCurrentPlayerSeat());
    }

    @Override
    public void actionRequested(ActivityDecisionTime limit, BettingOptions ranges) {
        ((SeatGroup) owner.getLayer()).registerTimerListener(owner.getCurrentPlayerSeat());
    }

    @Override
    public void blindRequested(ActivityDecisionTime limit, BlindType type, Credits blind) {
        ((SeatGroup) owner.getLayer()).registerTimerListener(owner.getCurrentPlayerSeat());
    }

    @Override
    public void decisionRequested(ActivityDecisionTime limit) {
        ((SeatGroup) owner.getLayer()).registerTimerListener(owner.getCurrentPlayerSeat());
    }

    @Override
    public void bringInRequested(ActivityDecisionTime limit, Credits bringInBet, Credits actualBet) {
        ((SeatGroup) owner.getLayer()).registerTimerListener(owner.getCurrentPlayerSeat());
    }

}
