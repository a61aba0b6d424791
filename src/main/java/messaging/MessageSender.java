package messaging;

/**
 * Hands a message to the listeners of a message bus.
 */
public interface MessageSender {
    void send(Message2 message);
}
