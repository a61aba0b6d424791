/*
 * Listener placed on each channel's broadcaster by the connection. It ignores joins and messages,
 * and on a PERMANENT close it removes the channel from the connection's map.
 */
package openfire;

import chat.ChannelCloseReason;
import chat.ChannelRequest;
import chat.ChatChannelListener;
import chat.ChatMessage;

class OpenFireChannelListener implements ChatChannelListener
{
	final OpenFireChatConnection owner;
	private final ChannelRequest channel;

	public OpenFireChannelListener( OpenFireChatConnection owner, ChannelRequest channel )
	{
		this.owner = owner;
		this.channel = channel;
	}

	@Override
	public void onJoined()
	{
	}

	@Override
	public void onMessage( ChatMessage message )
	{
	}


	@Override
	public void onClosed( ChannelCloseReason reason )
	{
		// A TEMPORARY close keeps the channel registered, so ConnectionRecovery can rejoin it
		// after a reconnect.
		if( reason.equals( ChannelCloseReason.PERMANENT ) )
		{
			owner.removeChannel( channel );
		}
	}
}
