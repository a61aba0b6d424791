/*
 * Controller that follows the dealer button in view-seat terms. It listens to table and hand
 * events, client status and seat rotation. Each time the button is read from the hand, the
 * converted seat is pushed into a two-step history of previous and current seat, and dismiss is
 * called. The listeners are registered in the constructor and stay until unregisterListeners is
 * called, and visibility depends on whether the hand context is available to play.
 */
package app.view.seat;

import seating.SeatId;

import app.events2.HandEvent;
import app.events2.HandEventListener;
import app.events2.HandEventType;
import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.evrerio.RotationListener;
import app.evrerio.EvreRioTracker;
import app.table.Table;
import table.TableContext;
import tablemodel.SeatViewContext;
import tablemodel.ViewSeatIndex;

/**
 * Tracks the dealer button position as it moves from one seat to the next.
 */
public class DealerButtonSeat extends SeatViewContext implements HandEventListener, ClientStatusListener, RotationListener {

    private ViewSeatIndex previousPlayer;
    private ViewSeatIndex currentPlayer;

    public DealerButtonSeat(TableContext context, EvreRioTracker tracker) {
        super(context, tracker);

        // Both ends start as the converted empty seat, so the first move has no previous seat.
        previousPlayer = convertSeat(SeatId.NONE);
        currentPlayer = convertSeat(SeatId.NONE);

        setHandModel(context.getService());

        registerListeners();
    }

    private void registerListeners() {
        Table hand = getHand();
        hand.addTableListener(this);
        hand.getHandContext().addListener(this);
        getSeatMapper().addListener(this);
    }

    public void unregisterListeners() {
        Table hand = getHand();
        hand.removeTableListener(this);
        hand.getHandContext().removeListener(this);
        getSeatMapper().removeListener(this);
    }

    /**
     * The listener is hidden while the button is read again, then shown only if the player is
     * active.
     */
    public void refresh() {
        setVisible(isPlayerActive());
        setListenerVisible(false);

        updateDealerButton();

        setListenerVisible(isPlayerActive());
    }

    void advancePlayer(ViewSeatIndex newPlayer) {
        // Shifts the history: with current 3 and new 4, previous becomes 3 and current becomes 4.
        // An unchanged dealer still shifts, which leaves both equal.
        previousPlayer = currentPlayer;
        currentPlayer = newPlayer;
        dismiss();
    }

    public ViewSeatIndex getPreviousPlayer() {
        return previousPlayer;
    }

    public ViewSeatIndex getCurrentPlayer() {
        return currentPlayer;
    }

    @Override
    public void onHandEvent(HandEvent event) {
        // Only dealer-button position events matter; other hand events are ignored.
        if (event.getType() == HandEventType.DEALER_BUTTON_POSITION) {
            updateDealerButton();
        }
    }

    private void updateDealerButton() {
        SeatId seat = getHand().getDealerButton();
        ViewSeatIndex converted = convertSeat(seat);
        if (seat == SeatId.NONE) {
            converted = convertSeat(SeatId.NONE);
        }
        ViewSeatIndex dealerIndex = converted;
        advancePlayer(dealerIndex);
    }

    @Override
    public void onClientStatus(ClientEvent event) {
        // After a connection, the controller is made visible and the listener's visibility follows
        // whether the player is active.
        if (event.getType() == ClientStatusType.CONNECTED) {
            setListenerVisible(isPlayerActive());
            setVisible(true);
        }
    }

    private boolean isPlayerActive() {
        return getHand().getHandContext().isAvailableToPlay();
    }

    @Override
    public void onRotationChanged() {
        // A rotation changes how seats convert to view indices, so the button is read and
        // converted again.
        refresh();
    }
}
