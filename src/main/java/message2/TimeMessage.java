/*
 * A message carrying one long timestamp, set at construction and never changed.
 */
package message2;

import messaging.Message2;

public class TimeMessage extends Message2
{
	private long timestamp;

	public TimeMessage(long timestamp)
	{
		this.timestamp = timestamp;
	}

	public long getTimestamp()
	{
		return timestamp;
	}
}
