/*
 * Callback receiving SeatEvent notifications; it extends EventListener so it can be kept in
 * listener lists.
 */
package app.events2;

import java.util.EventListener;

public interface SeatEventListener extends EventListener {
    public void onSeatEvent(SeatEvent event);
}
