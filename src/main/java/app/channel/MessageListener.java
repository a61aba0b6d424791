package app.channel;

import model.Message;

/**
 * Receives each routed message of a data class it was registered for.
 */
public interface MessageListener {

    void onMessage(Message message);

}
