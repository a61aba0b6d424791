/*
 * Channel whose operations all do nothing: join never reports onJoined, and send drops the text
 * without throwing.
 */
package noop;

import chat.ChatChannel;
import chat.ChatChannelListener;

public class NoOpChatChannel implements ChatChannel
{
	public NoOpChatChannel()
	{
	}

	@Override
	public void join( ChatChannelListener receiver )
	{
	}

	@Override
	public void leave()
	{
	}

	@Override
	public void send( String text )
	{
	}

	@Override
	public String toString()
	{
		// Returns an empty string.
		return "";
	}
}
