/*
 * A message holding a long value with no getter, so this class offers no way to read it back.
 */
package message2;

import messaging.Message2;

public class LongOnlyMessage extends Message2
{
	private long value;

	public LongOnlyMessage(long value)
	{
		this.value = value;
	}
}
