/*
 * Base for seat updates, storing the target seat and text; stickiness defaults to false unless a
 * subclass overrides isSticky.
 */
package app.seatupdate;

import tablemodel.ViewSeatIndex;

public abstract class SeatUpdate implements Update {
	final ViewSeatIndex seat;
	final String name;
	boolean sticky;

	public SeatUpdate(ViewSeatIndex seat, String name) {
		this.seat = seat;
		this.name = name;
		sticky = false;
	}

	@Override
	public boolean isSticky() {
		return sticky;
	}
}
