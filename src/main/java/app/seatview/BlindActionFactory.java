/*
 * Action factory for blinds, bring-ins and folds: it wraps the seat and the caption in a
 * ValueUpdate.
 */
package app.seatview;

import app.seatupdate.Update;
import app.seatupdate.ValueUpdate;
import tablemodel.ViewSeatIndex;

class BlindActionFactory implements ActionFactory {
    @Override
    public Update createAction(ViewSeatIndex seat, String text) {
        return new ValueUpdate(seat, text);
    }
}
