/*
 * Notified with a SeatId when the watched state changes.
 */
package app.view2;

import seating.SeatId;

public interface StateListener {
	void onStateChanged(SeatId state);
}
