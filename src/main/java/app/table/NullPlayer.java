/*
 * Shared empty occupant that a Seat holds when no one sits there. It is built with id -1, an empty
 * nickname and no report host. It overrides the card, bet, stack, flag, seat and event methods
 * with no-ops, so writes through a seat cannot change the one instance that every empty seat
 * shares. Its seat stays UNDEFINED_SEAT, since setSeat does nothing. Methods it does not override,
 * such as setActivity or setWinnings, still change its fields.
 */
package app.table;

import app.bugreport.ReportManager;
import app.events2.HandEvaluatorListener;
import app.events2.HandEvaluatorType;
import app.events2.SeatEventType;
import credits.Credits;
import poker.CardList;
import poker.HandDescription;

public class NullPlayer extends Player {

    /**
     * Single instance; the private constructor keeps it the only one.
     */
    public static final NullPlayer INSTANCE = new NullPlayer();

    private NullPlayer() {
        super(-1L, "", (ReportManager)null); //$NON-NLS-1$
    }

    @Override
    public void addHandEvaluatorListener(HandEvaluatorListener listener) {
        //redefinition to avoid creating a ListenerRegistry on this empty instance
    }

    @Override
    public void removeHandEvaluatorListener(HandEvaluatorListener listener) {
        //redefinition to avoid creating a ListenerRegistry on this empty instance
    }

    @Override
    public void setPocketCards(CardList pocketCards) {
        //noop
    }

    @Override
    public void setAway(boolean away) {
        //nop
    }

    @Override
    public void setSittingOut(boolean away) {
        //nop
    }

    @Override
    public void setNickname(String nickname) {
        //nop
    }

    @Override
    public void setBet(Credits amount) {
        //nop
    }

    @Override
    public void addToBet(Credits amount) {
        //nop
    }

    @Override
    public void subtractFromBet(Credits amount) {
        //nop
    }

    @Override
    public void setStack(Credits amount) {
        //nop
    }

    @Override
    public void addToStack(Credits amount) {
        //nop
    }

    @Override
    public void subtractFromStack(Credits amount) {
        //nop
    }

    @Override
    public void reset() {
        //nop
    }

    @Override
    public void setHandEvalHigh(CardList listCopy) {
        //nop
    }

    @Override
    public void setHandEvalHighType(HandDescription handDescription) {
        //nop
    }

    @Override
    public void clearHandEval() {
        //nop
    }

    @Override
    public void setActivityDecisionTime(ActivityDecisionTime activityDecisionTime) {
        //nop
    }

    @Override
    public void setSeat(Seat seat) {
        //nop
    }

    @Override
    public void fireHandEvaluatorEvent(HandEvaluatorType type) {
        //nop
    }

    /**
     * Without this override, seat events would go to the inherited seat field, which stays
     * UNDEFINED_SEAT.
     */
    @Override
    protected void fireSeatEvent(SeatEventType type) {
        //nop
    }

}
