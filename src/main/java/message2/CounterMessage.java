/*
 * A message holding a single int count in a package-visible field.
 */
package message2;

import messaging.Message2;

public class CounterMessage extends Message2
{
	int count;

	public CounterMessage(int count)
	{
		this.count = count;
	}

	public int getCount()
	{
		return count;
	}
}
