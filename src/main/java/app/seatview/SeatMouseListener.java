/*
 * Reports the pointer entering a seat as a select and leaving it as a deselect, logging each at
 * debug level. A press sends "player_info_plate_" plus the seat index to the handler, so seat 2
 * sends "player_info_plate_2".
 */
package app.seatview;

import app.logging.Log;

import app.view.StringListener;

import tablemodel.SeatEventListener;
import tablemodel.ViewSeatIndex;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SeatMouseListener extends MouseAdapter {

	private int seatIndex;
	private final StringListener handler;
	private final SeatEventListener seatEvents;
	final SeatGroup owner;

	public SeatMouseListener(SeatGroup owner, int seatIndex, StringListener handler, SeatEventListener seatEvents) {
		this.owner = owner;
		this.seatIndex = seatIndex;
		this.handler = handler;
		this.seatEvents = seatEvents;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		// A fresh ViewSeatIndex is built from the stored int on every event.
		seatEvents.seatSelected(new ViewSeatIndex(seatIndex));
		// Checking the level first avoids building the log text when debug is off.
		if (Log.isDebug(this)) {
			Log.getInstance().debug(this, "Mouse enter " + seatIndex);
		}
	}

	@Override
	public void mouseExited(MouseEvent e) {
		seatEvents.seatDeselected(new ViewSeatIndex(seatIndex));
		if (Log.isDebug(this)) {
			Log.getInstance().debug(this, "Mouse leave " + seatIndex);
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
		handler.accept("player_info_plate_" + seatIndex);
	}
}
