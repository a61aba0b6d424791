package messaging;

/**
 * A listener subscribed under a MessageFilter; messages reach its public one-argument methods
 * whose parameter type matches the message.
 */
public interface StartStopListener {
}
