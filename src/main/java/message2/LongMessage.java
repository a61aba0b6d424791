/*
 * A message holding one long value, read back through getValue.
 */
package message2;

import messaging.Message2;

public class LongMessage extends Message2
{
	private long value;

	public LongMessage(long value)
	{
		this.value = value;
	}

	public long getValue()
	{
		return value;
	}
}
