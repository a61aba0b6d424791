package messaging;

/**
 * Queues a message for the listeners of a message bus.
 */
public interface MessageQueue {
    void post(Message2 message);
}
