/*
 * Supplies the current state as a SeatId, which StateUpdater reads on start.
 */
package app.view2;

import seating.SeatId;

public interface StateSource {
	SeatId getState();
}
