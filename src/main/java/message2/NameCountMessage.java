/*
 * A message pairing a name with a count; the constructor takes the count first, then the name.
 */
package message2;

import messaging.Message2;

public class NameCountMessage extends Message2
{
	private String name;
	private int count;

	public NameCountMessage(int count, String name)
	{
		this.count = count;
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public int getCount()
	{
		return count;
	}
}
