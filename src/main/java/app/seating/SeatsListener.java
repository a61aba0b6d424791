/*
 * Callback that takes the list of available seats when seating changes.
 */
package app.seating;

import java.util.List;

public interface SeatsListener {

    void onSeatsChanged(List availableSeats);

}
