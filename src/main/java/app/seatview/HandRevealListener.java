/*
 * Callbacks to show or hide a card group for a view seat and seat id.
 */
package app.seatview;

import seating.SeatId;

import tablemodel.ViewSeatIndex;

public interface HandRevealListener {

	void showCardGroup(ViewSeatIndex viewSeat, SeatId seatId);

	void hideCardGroup(ViewSeatIndex viewSeat, SeatId seatId);
}
