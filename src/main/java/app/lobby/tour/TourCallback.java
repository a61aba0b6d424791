/*
 * Receives a changed tournament and supports being disposed.
 */
package app.lobby.tour;

import app.table.Tournament;

public interface TourCallback {

    void onTourChanged(Tournament tournament);

    void dispose();

}
