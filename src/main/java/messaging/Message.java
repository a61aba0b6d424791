package messaging;

/**
 * Base of the service results and channel data published as messages.
 */
public abstract class Message extends Message2 {
}
