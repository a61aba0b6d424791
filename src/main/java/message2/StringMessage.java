/*
 * An immutable message holding one string; null is accepted.
 */
package message2;

import messaging.Message2;

public class StringMessage extends Message2
{
	private final String value;

	public StringMessage(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}
}
