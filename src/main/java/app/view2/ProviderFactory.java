/*
 * Creates the state provider for a given seat.
 */
package app.view2;

import seating.SeatId;

public interface ProviderFactory {
	StateProvider createProvider(final SeatId seatId);
}
