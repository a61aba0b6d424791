/*
 * Status callback that takes a ClientEvent, a different type from ClientEvent2, and can be kept in
 * listener lists.
 */
package app.events2;

import java.util.EventListener;

public interface ClientStatusListener extends EventListener {

    public void onClientStatus(ClientEvent event);
    
}
