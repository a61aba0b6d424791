/*
 * Callback receiving MessageEvent notifications; it extends EventListener so it can be kept in
 * listener lists.
 */
package app.events2;

import java.util.EventListener;

public interface MessageEventListener extends EventListener {

    public void onMessage(MessageEvent event);
    
}
