/*
 * A message holding one int value, read back through getValue.
 */
package message2;

import messaging.Message2;

public class IntMessage extends Message2
{
	int value;

	public IntMessage(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}
}
