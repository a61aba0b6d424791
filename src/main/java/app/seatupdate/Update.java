/*
 * A change applied to a seat group, flagged sticky or not.
 */
package app.seatupdate;

import app.seatview.SeatGroup;

public interface Update {
	boolean isSticky();

	void apply(SeatGroup s);
}
