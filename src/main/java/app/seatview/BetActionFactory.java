/*
 * Action factory for bets and raises: it wraps the seat and the caption in a FlagUpdate.
 */
package app.seatview;

import app.seatupdate.FlagUpdate;
import app.seatupdate.Update;
import tablemodel.ViewSeatIndex;

class BetActionFactory implements ActionFactory {
    @Override
    public Update createAction(ViewSeatIndex seat, String text) {
        return new FlagUpdate(seat, text);
    }
}
