/*
 * Contract that turns a seat and a caption into a seat Update.
 */
package app.seatview;

import app.seatupdate.Update;
import tablemodel.ViewSeatIndex;

interface ActionFactory {
    Update createAction(ViewSeatIndex seat, String text);
}
