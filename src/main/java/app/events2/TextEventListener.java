/*
 * Callback receiving TextEvent notifications; it extends EventListener so it can be kept in
 * listener lists.
 */
package app.events2;

import java.util.EventListener;

public interface TextEventListener extends EventListener {

    public void onTextEvent(TextEvent event);
    
}
