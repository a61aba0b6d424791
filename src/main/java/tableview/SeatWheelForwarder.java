package tableview;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.Collection;

/**
 * Forwards mouse wheel events to each listener in the owner's collection.
 */
class SeatWheelForwarder implements MouseWheelListener {

    final SeatTableView owner;

    SeatWheelForwarder(SeatTableView owner) {
        this.owner = owner;
    }

    /**
     * Each element of the owner's highlighted collection is cast to MouseWheelListener; an element
     * of another type throws ClassCastException.
     */
    public void mouseWheelMoved(MouseWheelEvent evt) {
        for( MouseWheelListener listener : (Collection<MouseWheelListener>)owner.highlighted ) {
            listener.mouseWheelMoved(evt);
        }
    }

}
