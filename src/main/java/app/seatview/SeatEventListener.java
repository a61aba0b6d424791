package app.seatview;

import app.table.ActivityDecisionTime;

import app.view.StateListener;

import tablemodel.ViewSeatIndex;

import credits.Credits;

/**
 * Per-seat callbacks addressed by ViewSeatIndex. This is a different type from
 * tablemodel.SeatEventListener, which SeatMouseListener uses.
 */
public interface SeatEventListener extends StateListener {

	void setSeatText(ViewSeatIndex viewSeat, String text);

	void setSeatHand(ViewSeatIndex viewSeat, Credits hand);

	void setSeatActive(ViewSeatIndex viewSeat, boolean b);

	void setSeatDealer(ViewSeatIndex viewSeat, boolean b);

	void setSeatFolded(ViewSeatIndex viewSeat, boolean b);

	void showTimer(ViewSeatIndex viewSeat, ActivityDecisionTime timerPacket);

	void clearAllSeats();

	void setSeatNote(ViewSeatIndex viewSeat, String seatLabel);

	void clearSeat(ViewSeatIndex viewSeat);

	void resetAllSeats();

	void setWinner(ViewSeatIndex viewSeat);

	void setSittingOut(ViewSeatIndex viewSeat);

	void showAllSeats();

	/**
	 * The timeout argument is in milliseconds.
	 */
	void setTimeout(ViewSeatIndex viewSeat, long timeoutInMillis);

	void setSeatHighlight(ViewSeatIndex viewSeat);

}
