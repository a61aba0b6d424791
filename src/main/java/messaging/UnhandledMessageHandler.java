package messaging;

/**
 * Failing counterpart of UndispatchedMessageHandler, which only logs.
 */
public class UnhandledMessageHandler implements MessageHandler {
	
	/**
	 * Throws an exception for the passed message
	 */
	public void handle(Message2 message2) {
		throw new DispatchException("Didn't find any dispatcher for message " + message2);
	}
}
