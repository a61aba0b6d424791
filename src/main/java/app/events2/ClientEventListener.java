/*
 * Callback receiving ClientEvent2 notifications; it extends EventListener so it can be kept in
 * listener lists.
 */
package app.events2;

import java.util.EventListener;

public interface ClientEventListener extends EventListener {

    public void onClientEvent(ClientEvent2 event);

}
