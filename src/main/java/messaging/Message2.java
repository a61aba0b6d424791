package messaging;

/**
 * Base of the messages passed between sessions, the server proxies and their listeners.
 */
public abstract class Message2 {
}
