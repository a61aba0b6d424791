/*
 * Fans each SeatStateListener call out to every added listener in the order they were added; a
 * listener added twice is called twice.
 */
package tableview;

import tablemodel.ViewSeatIndex;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class SeatStateDispatcher implements SeatStateListener {

    private List listeners;

    public SeatStateDispatcher() {
        listeners = new ArrayList();
    }

    public void addListener(SeatStateListener listener) {
        listeners.add(listener);
    }

    public void hideActions(ViewSeatIndex seat) {
        for( SeatStateListener listener : (List<SeatStateListener>)listeners ) {
            listener.hideActions(seat);
        }
    }

    public void clearSeat(ViewSeatIndex seat) {
        for( SeatStateListener listener : (List<SeatStateListener>)listeners ) {
            listener.clearSeat(seat);
        }
    }

    public void resetSeat(ViewSeatIndex seat) {
        for( SeatStateListener listener : (List<SeatStateListener>)listeners ) {
            listener.resetSeat(seat);
        }
    }

    public void showActions(ViewSeatIndex seat) {
        for( SeatStateListener listener : (List<SeatStateListener>)listeners ) {
            listener.showActions(seat);
        }
    }

}
