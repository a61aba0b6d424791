/*
 * Callback receiving HandEvent notifications; it extends EventListener so it can be kept in
 * listener lists.
 */
package app.events2;

import java.util.EventListener;

public interface HandEventListener extends EventListener {

    public void onHandEvent(HandEvent event);
    
}
