/*
 * Layer that pairs the DealerButtonSeat controller with the ChipPanel. dismiss moves the chip from
 * the controller's previous dealer seat to its current one, visibility changes switch the panel's
 * playing state, and dispose removes the controller's listeners.
 */
package app.view.seat;

import app.view.PanelLayer;
import app.view.StateListener;

import table.TableContext;
import tablemodel.ViewSeatIndex;

public class TableSeatController extends PanelLayer implements StateListener {
    public TableSeatController(TableContext context, ChipPanel panel, DealerButtonSeat seat) {
        super(false, PanelLayer.ZORDER_12, context.getMessageFormatter());
        setController(seat);
        setLayer(panel);
    }

    @Override
    public void dismiss() {
        // Both seats are read at call time, so the move reflects the latest advance.
        ViewSeatIndex previous = ((DealerButtonSeat) getController()).getPreviousPlayer();
        ViewSeatIndex current = ((DealerButtonSeat) getController()).getCurrentPlayer();

        ((ChipPanel) getLayer()).moveChip(previous, current);
    }

    @Override
    public void setVisible2(boolean flag) {
        ((ChipPanel) getLayer()).setPlaying(flag);
    }

    @Override
    public void dispose() {
        ((DealerButtonSeat) getController()).unregisterListeners();
    }
}
