package chat;

import throttle.CooldownException;

public interface ChatChannel
{
	/**
	 * Send a message to channel associated with this instance.
	 *
	 * @param message The message to send.
	 * @throws CooldownException If the validator throws a CooldownException.
	 */
	void send( String message ) throws CooldownException;

	/**
	 * Join chat channel associated with this instance.
	 *
	 * @param listener The listener to receive incoming messages from the chat channel.
	 */
	void join( ChatChannelListener listener );

	/**
	 * Leave the chat channel associated with this instance.
	 */
	void leave();
}
