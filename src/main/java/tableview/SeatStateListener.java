/*
 * Four per-seat commands that HandSeatsController sends for occupied, reserved, pending and open
 * seats.
 */
package tableview;

import tablemodel.ViewSeatIndex;

public interface SeatStateListener {

    void hideActions(ViewSeatIndex seat);

    void clearSeat(ViewSeatIndex seat);

    void resetSeat(ViewSeatIndex seat);

    void showActions(ViewSeatIndex seat);

}
