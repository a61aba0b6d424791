/*
 * Callback receiving ListEvent notifications; it extends EventListener so it can be kept in
 * listener lists.
 */
package app.events2;

import java.util.EventListener;

public interface ListEventListener extends EventListener {

    public void onListEvent(ListEvent event);

}
