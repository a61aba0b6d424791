/*
 * Action factory for antes, calls and checks: it wraps the seat and the caption in a MarkerUpdate.
 */
package app.seatview;

import app.seatupdate.MarkerUpdate;
import app.seatupdate.Update;
import tablemodel.ViewSeatIndex;

class PlainActionFactory implements ActionFactory {
    @Override
    public Update createAction(ViewSeatIndex seat, String text) {
        return new MarkerUpdate(seat, text);
    }
}
