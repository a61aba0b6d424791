/*
 * Callback that receives each message routed to the data class it was registered for.
 */
package app.channel;

import messaging.Message2;

public interface MessageListener2 {

    void onMessage(Message2 message);

}
