package dispatch;

import messaging.Message;

/**
 * Receives the messages the router built for the data class it was registered for.
 */
public interface MessageHandler {
    void handle(Message message);
}
