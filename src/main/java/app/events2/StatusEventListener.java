/*
 * Callback receiving StatusEvent notifications; it extends EventListener so it can be kept in
 * listener lists.
 */
package app.events2;

import java.util.EventListener;

public interface StatusEventListener extends EventListener {

    public void onStatusEvent(StatusEvent event);
    
}
