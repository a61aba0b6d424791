/*
 * Receives HandActionController's replay steps: merged cards, per-action amounts, seat changes and
 * the final clear.
 */
package tablemodel;

import credits.Credits;
import seating.SeatId;
import poker.CardList;

public interface StateListener {

    void onStatesChanged(CardList cardList);

    void onStateUpdated(SeatId seat, Credits paid, int index, Credits amount);

    void onSeatChanged(SeatId seat);
    
    void onCleared();

}
