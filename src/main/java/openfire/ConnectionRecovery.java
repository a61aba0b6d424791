/*
 * Turns connection events into events on one channel's broadcaster. An error close becomes
 * TEMPORARY and an orderly close becomes PERMANENT. A successful reconnect builds a new room
 * object and joins it again.
 */
package openfire;

import org.jivesoftware.smack.AbstractConnectionListener;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.muc.DiscussionHistory;
import org.jivesoftware.smackx.muc.MultiUserChat;

import chat.ChannelCloseReason;

/**
 * Reports connection loss to the channel listeners and re-joins
 * the chat room after a successful reconnect.
 */
class ConnectionRecovery extends AbstractConnectionListener
{
	/**
	 * The channel's package-visible fields are read through this reference: log, listeners,
	 * factory, connection and nickname.
	 */
	final OpenFireChatChannel owner;

	ConnectionRecovery( OpenFireChatChannel owner )
	{
		this.owner = owner;
	}

	/**
	 * Called when the connection closes due to an exception
	 */
	@Override
	public void connectionClosedOnError( Exception exception )
	{
		owner.log.report( this, "Connection lost for " + owner.chatId );
		owner.listeners.onClosed(ChannelCloseReason.TEMPORARY );
	}

	/**
	 * Called when the connection has successfully reconnected
	 */
	@Override
	public void reconnectionSuccessful()
	{
		owner.log.report( this, "Reconnect successful for " + owner.chatId );
		rejoinRoom();
	}

	@Override
	public void connectionClosed()
	{
		owner.log.report( this, "Connection closed for channel " + owner.chatId + ". No automatic reconnects will be made.");
		// For channels made by OpenFireChatConnection.getChannel, this PERMANENT close makes
		// OpenFireChannelListener remove the channel from the connection's map.
		owner.listeners.onClosed(ChannelCloseReason.PERMANENT );
	}

	private void rejoinRoom()
	{
		owner.log.report( this, "Retrying to re-join the chat room" );
		try
		{
			// A new MultiUserChat is built for the same room address; the channel's own room field
			// is not updated here.
			MultiUserChat multiUserChat = owner.mucFactory.newRoom( owner.connection, owner.roomJid( owner.chatId ) );
			DiscussionHistory history = new DiscussionHistory();
			// With zero history stanzas, old room messages are not replayed to listeners after the
			// rejoin.
			history.setMaxStanzas( 0 );
			// No password is given, and the join waits up to 1000 ms for a reply.
			multiUserChat.join( owner.nickname, null, history, 1000 );

			owner.log.report( this, "Successfully re-joined the chat room" );
			owner.listeners.onJoined();
		}
		catch( XMPPException e )
		{
			// A failed rejoin is only logged, so listeners get neither onJoined nor a further
			// close event.
			owner.log.broadcast( this, e.toString() );
		}
	}
}
