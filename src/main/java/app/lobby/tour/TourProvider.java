/*
 * Single-method source of the Tournament object for a tour.
 */
package app.lobby.tour;

import app.table.Tournament;

public interface TourProvider {

	Tournament getTour();

}
