package app.seatview;

import tablemodel.ViewSeatIndex;

/**
 * SeatGroup compares this seat's index with the seat being updated to choose timer text mode.
 */
public interface DecisionTimerSource {
	/**
	 * The current view seat.
	 */
	ViewSeatIndex getCurrentSeat();
}
