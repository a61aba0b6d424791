package messaging;

/**
 * Receives the messages no subscribed listener took.
 */
public interface MessageHandler {
    void handle(Message2 message2);
}
