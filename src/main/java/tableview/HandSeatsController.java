/*
 * Keeps the seat buttons in step with seat states by listening to the table's hand context, to
 * every seat and to the seat mapper's rotation. On any relevant change, refreshSeats recomputes
 * every seat's state and sends one of four calls per seat through its SeatStateDispatcher, using
 * the rotated view index. The states come from getSeatStates, which turns open seats unavailable
 * when no hand can start or the seat lies past the table's size. Listeners attached in the
 * constructor stay until disposeListeners is called.
 */
package tableview;

import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.SeatEvent;
import app.events2.SeatEventListener;
import app.events2.SeatEventType;
import app.evrerio.RotationListener;
import app.evrerio.EvreRioTracker;
import app.table.Table;
import seating.SeatId;
import seating.SeatState;
import table.TableContext;
import tablemodel.SeatViewContext;
import tablemodel.ViewSeatIndex;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class HandSeatsController extends SeatViewContext
        implements SeatEventListener, ClientStatusListener,
        RotationListener {

    private SeatStateDispatcher dispatcher;

    public HandSeatsController(TableContext hand, EvreRioTracker seatMapper) {
        super(hand, seatMapper);
        dispatcher = new SeatStateDispatcher();
        // The context's service becomes the handModel kept by SeatViewContext.
        setHandModel(hand.getService());
        registerListeners();
    }

    public void addListener(SeatStateListener listener) {
        dispatcher.addListener(listener);
    }

    private void registerListeners() {
        Table hand = getHand();
        hand.getHandContext().addListener(this);
        // Registers on every SeatId, including seats past the table's maximum count.
        for( SeatId seat : SeatId.all() ) {
            hand.getSeat(seat).addSeatEventListener(this);
        }
        getSeatMapper().addListener(this);
    }

    private void unregisterListeners() {
        Table hand = getHand();
        hand.getHandContext().removeListener(this);
        for( SeatId seat : SeatId.all() ) {
            hand.getSeat(seat).removeSeatEventListener(this);
        }
        getSeatMapper().removeListener(this);
    }

    /**
     * A refresh recomputes all seats, not just changed ones.
     */
    public void onRefresh() {
        refreshSeats();
    }

    public boolean isListening() {
        return true;
    }

    private void dispatchHide(ViewSeatIndex seat) {
        dispatcher.hideActions(seat);
    }

    private void dispatchClear(ViewSeatIndex seat) {
        dispatcher.clearSeat(seat);
    }

    private void dispatchReset(ViewSeatIndex seat) {
        dispatcher.resetSeat(seat);
    }

    private void dispatchShow(ViewSeatIndex seat) {
        dispatcher.showActions(seat);
    }

    /**
     * Only state changes trigger a refresh; other seat events are ignored.
     */
    public void onSeatEvent(SeatEvent event) {
    	if( event.getType() == SeatEventType.SEAT_STATE_CHANGED ) {
            refreshSeats();
        }
    }

    /**
     * Seat index, waiting-to-be-seated and connect events each cause a full refresh; other types
     * are ignored.
     */
    public void onClientStatus(ClientEvent event) {
        switch( event.getType() ) {
            case CLIENT_SEAT_INDEX:
            case CLIENT_WAITING_TO_BE_SEATED:
                if( getHand().getVariant().isActive() ) {
                    refreshSeats();
                } else {
                    refreshSeats();
                }
                break;
            case CONNECTED:
                refreshSeats();
                break;
        }
    }

    /**
     * Checks run in order and the first true one wins: occupied goes to hideActions, reserved to
     * clearSeat, pending to resetSeat, open to showActions. A state for which all four checks are
     * false gets no call, so that button keeps its current visibility. Array position i is taken
     * as SeatId.fromIndex(i).
     */
    private void refreshSeats() {
        SeatState[] states = getSeatStates();
        for( int i = 0; i < states.length; i++ ) {
            SeatState state = states[i];
            ViewSeatIndex seat = convertSeat(SeatId.fromIndex(i));
            if( state.isOccupied() ) {
                dispatchHide(seat);
            } else if( state.isReserved() ) {
                dispatchClear(seat);
            } else if ( state.isPending() ) {
                dispatchReset(seat);
            } else if( state.isOpen() ) {
                dispatchShow(seat);
            }
        }
    }

	/**
	 * One entry per SeatId.all(). Example: on a table with a maximum of six seats, an open seat
	 * with index 7 becomes unavailable; an open seat with index 3 also does while canStartNewHand
	 * is false; an occupied seat is never changed.
	 */
	public SeatState[] getSeatStates() {
        Table hand = getHand();
        List result = new ArrayList();
        for( SeatId seat : SeatId.all() ) {
            SeatState seatState = hand.getSeat(seat).getState();
            // Open seats are reported as unavailable while no new hand can be started, and so are
            // the seats a smaller table does not have.
            if( seatState.isOpen() && (!hand.canStartNewHand() || seat.getIndex() >= hand.getMaxSeatsCount()) ) {
                seatState = SeatState.unavailable();
            }
            result.add(seatState);
        }
        return (SeatState[])result.toArray(new SeatState[result.size()]);
    }

    public void disposeListeners() {
        unregisterListeners();
    }

	/**
	 * Rotation moves every view index, so all seats are dispatched again.
	 */
	public void onRotationChanged() {
		refreshSeats();
	}

}
