package app.base;

import app.events2.HandEvent;
import app.events2.HandEventType;

/**
 * A table listener that hears of the hand's course through three calls: the hand finished (the
 * players' states are final), the hand is complete, and the table was opened anew.
 */
public abstract class HandEventListener implements app.events2.HandEventListener {

    public void onHandEvent(HandEvent event) {
        if (event.getType() == HandEventType.HAND_FINISHED) {
            checkBusted();
        } else if (event.getType() == HandEventType.HAND_COMPLETE) {
            onHandComplete();
        } else if (event.getType() == HandEventType.OPENED) {
            reset();
        }
    }

    public abstract void checkBusted();

    public abstract void onHandComplete();

    public abstract void reset();
}
