/*
 * Signals a refused message and carries how long to wait before retrying; PolitenessLimiter gives
 * this in clock milliseconds.
 */
package throttle;

import chat.ChatException;

public class CooldownException extends ChatException
{
	private final long retryAfter;

	public CooldownException( long retryAfter )
	{
		this.retryAfter = retryAfter;
	}

	public long getRetryAfter()
	{
		return retryAfter;
	}
}
