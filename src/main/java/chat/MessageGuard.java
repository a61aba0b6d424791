package chat;

import throttle.CooldownException;

public interface MessageGuard
{
	/**
	 * Validate a message before it is sent.
	 * <p/>
	 * If the message is determined to be invalid, a CooldownException must be thrown.
	 *
	 * @param msg The message to validate.
	 * @throws CooldownException If the message is considered invalid for any reason.
	 */
	void check( String msg ) throws CooldownException;
}
