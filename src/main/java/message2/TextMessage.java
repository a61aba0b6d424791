/*
 * An immutable text message; null is rejected only by the assert, so only when assertions are
 * enabled.
 */
package message2;

import messaging.Message2;

public class TextMessage extends Message2
{
	private final String text;

	public TextMessage(String text)
	{
		assert text != null;

		this.text = text;
	}

	public String getText()
	{
		return text;
	}
}
