/*
 * Events addressed to seats by view seat index: text, stack, status flags, the decision timer,
 * notes, focus, clearing, activation, highlight and avatar requests, on top of StateListener.
 */
package app.seatview;

import app.table.ActivityDecisionTime;

import app.view.StateListener;

import tablemodel.ViewSeatIndex;

import credits.Credits;

public interface SeatEventListener extends StateListener {

	void setSeatText(ViewSeatIndex viewSeat, String text);

	void setSeatStack(ViewSeatIndex viewSeat, Credits stack);

	void setSeatActive(ViewSeatIndex viewSeat, boolean b);

	void setSeatAway(ViewSeatIndex viewSeat, boolean b);

	void setSeatSittingOut(ViewSeatIndex viewSeat, boolean b);

	/**
	 * The timer data for the seat's current decision.
	 */
	void showTimer(ViewSeatIndex viewSeat, ActivityDecisionTime timerPacket);

	void clearAllSeats();

	void setSeatNote(ViewSeatIndex viewSeat, String seatLabel);

	void focusSeat(ViewSeatIndex viewSeat);

	void resetAllSeats();

	void clearSeat(ViewSeatIndex viewSeat);

	void activateSeat(ViewSeatIndex viewSeat);

	void setAllSeatsInactive();

	/**
	 * Requests the avatar of the player with this id for the seat.
	 */
	void requestAvatar(ViewSeatIndex viewSeat, long playerId);

	void setSeatHighlight(ViewSeatIndex viewSeat);

}
