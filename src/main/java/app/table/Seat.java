/*
 * Model of one seat at a table: the occupying Player, which is NullPlayer.INSTANCE when the seat
 * is empty, and its SeatState. Each change fires a SeatEvent carrying the seat number to the
 * registered SeatEventListeners, and a Player's own seat events come back here through
 * fireSeatEvent. UNDEFINED_SEAT is a shared sentinel with no report host that refuses listeners,
 * logging the call stack instead.
 */
package app.table;

import app.bugreport.ReportManager;
import app.events2.ListenerRegistry;
import app.events2.SeatEvent;
import app.events2.SeatEventListener;
import app.events2.SeatEventType;
import app.logging.Log;
import seating.SeatId;
import seating.SeatState;
import java.util.Arrays;
import javax.swing.event.EventListenerList;

public class Seat {

    public static final Seat UNDEFINED_SEAT = new Seat(SeatId.UNDEFINED, null);

    private EventListenerList listeners;
    
    private SeatState state;

    private Player player;

    private SeatId seatNumber;
    private ReportManager host;

    /**
     * resetState runs before host is set; it fires nothing, so the host is not needed there.
     */
    public Seat(SeatId seatNumber, ReportManager host) {
        this.seatNumber = seatNumber;
        resetState();
        this.host = host;
    }

    private void resetState() {
        player = NullPlayer.INSTANCE;
        state = SeatState.empty();
    }

    /**
     * Empties the seat, then fires SEAT_PLAYER_CHANGED followed by SEAT_STATE_CHANGED, in that
     * order.
     */
    public void reset() {
        resetState();
        fireSeatEvent(SeatEventType.SEAT_PLAYER_CHANGED);
        fireSeatEvent(SeatEventType.SEAT_STATE_CHANGED);
    }

    /**
     * Links both ways: the player's seat becomes this seat, so the player's later seat events
     * reach this seat's listeners. A null player throws; reset is the way to empty the seat.
     */
    public void setPlayer(Player player) {
        if (player == null) {
            throw new IllegalArgumentException("Should always set a real player.");
        }
        this.player = player;
        this.player.setSeat(this);
        fireSeatEvent(SeatEventType.SEAT_PLAYER_CHANGED);
    }

    public Player getPlayer() {
        return this.player;
    }

    public void setState(SeatState newState) {
        // Compares by reference, so a different but equal state object still fires
        // SEAT_STATE_CHANGED.
        if (this.state != newState) {
            this.state = newState;
            fireSeatEvent(SeatEventType.SEAT_STATE_CHANGED);
        }
    }

    public SeatState getState() {
        return this.state;
    }

    /**
     * Tells the seat's listeners of an event that happened to the seat.
     */
    public void notifyEvent(SeatEventType type) {
        fireSeatEvent(type);
    }

    public SeatId getSeatNumber() {
        return seatNumber;
    }

    public void addSeatEventListener(SeatEventListener listener) {
        // Seat does not override equals, so this is an identity check against the sentinel.
        if (UNDEFINED_SEAT.equals(this)) {
            Log.getInstance().debug(this, "Adding a listener to an UNDEFINED_SEAT, dumping stacktrace and moving on: " + Arrays.toString(Thread.currentThread().getStackTrace()));
            return;
        }
        if (listeners == null)
            listeners = new ListenerRegistry();
        listeners.add(SeatEventListener.class, listener);
    }

    public void removeSeatEventListener(SeatEventListener listener) {
        if (UNDEFINED_SEAT.equals(this)) {
            Log.getInstance().debug(this, "Removing a listener from an UNDEFINED_SEAT, dumping stacktrace and moving on: " + Arrays.toString(Thread.currentThread().getStackTrace()));
            return;
        }
        if (listeners == null)
            listeners = new ListenerRegistry();
        listeners.remove(SeatEventListener.class, listener);
    }

    public void clearListeners() {
        this.listeners = new ListenerRegistry();
    }

    public void fireSeatEvent(SeatEventType type) {
        if (listeners == null)
            listeners = new ListenerRegistry();
        Object[] listenerArray = listeners.getListenerList();
        // Walks the class and listener pairs from the last one, building a new SeatEvent for each
        // listener. A listener's exception is reported to host and the others still run.
        for (int i = listenerArray.length-2; i >= 0; i -= 2)  {
            try {
                if (listenerArray[i] == SeatEventListener.class)
                    ((SeatEventListener) listenerArray[i+1]).onSeatEvent(new SeatEvent(seatNumber, type));
            } catch (Exception x) {
                host.reportException("Seat listener exception", x);
            }
        }
    }

}
