/*
 * One XMPP multi-user chat room, acting as both channel and watcher. join builds the room object
 * and tries to create and configure the room, or else to join it. It then attaches a message
 * listener, a chat manager listener and a ConnectionRecovery. Events reach one shared
 * ListenerBroadcaster, which leave closes with PERMANENT and then empties. The room field stays
 * null until the first join, and send and leave check for that.
 */
package openfire;

import java.util.Arrays;
import java.util.Random;

import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.Form;
import org.jivesoftware.smackx.muc.DiscussionHistory;
import org.jivesoftware.smackx.muc.MultiUserChat;

import app.dispatch.ListenerBroadcaster;
import chat.ChannelCloseReason;
import chat.ChannelRequest;
import chat.ChatChannelListener;
import events.EventSink;
import message.MessageFactory;

public class OpenFireChatChannel implements OpenFireChannel
{
	final ChannelRequest chatId;
	final String nickname;
	/**
	 * The fan-out target for message, join and close events; ConnectionRecovery also reads it.
	 */
	final ListenerBroadcaster listeners;
	private final ConnectionRecovery connectionListener;
	MultiUserChatFactory mucFactory;
	/**
	 * Null until join, and replaced on each join, so only the latest room object is tracked.
	 */
	private MultiUserChat room;
	final XMPPConnection connection;
	final EventSink log;
	private final ChatManagerAdapter chatManagerListener;
	private final IncomingMessageListener messageListener;

	public OpenFireChatChannel( ChannelRequest chatId, String nickname, XMPPConnection connection, EventSink log, ListenerBroadcaster listeners, MultiUserChatFactory mucFactory )
	{
		this.chatId = chatId;
		this.nickname = nickname;
		this.connection = connection;
		this.log = log;
		this.listeners = listeners;
		this.mucFactory = mucFactory;

		final MessageFactory messageFactory = new MessageFactory();
		chatManagerListener = new ChatManagerAdapter( listeners, messageFactory );
		messageListener = new IncomingMessageListener( listeners, messageFactory );
		connectionListener = new ConnectionRecovery( this );
	}

	@Override
	public void join( ChatChannelListener listener )
	{
		// A listener that is already registered makes join a no-op, with no second onJoined.
		if( listeners.hasListener( listener ) )
		{
			return;
		}

		// A join with a different listener while the room is joined throws. If the earlier join
		// failed or the room was left, the room is built again.
		if( room != null && room.isJoined() )
		{
			throw new IllegalStateException( "Cannot join the same chat channel more than once." );
		}

		// The listener is registered before joining and stays registered even if every join
		// attempt fails.
		this.addListener( listener );

		room = mucFactory.newRoom( connection, roomJid( chatId ) );

		// XMPPException failures are handled inside createRoom, so the room may still be unjoined
		// afterwards.
		createRoom( nickname );

		// These listeners are attached whether or not the join succeeded.
		room.addMessageListener( messageListener );
		connection.getChatManager().addChatListener( chatManagerListener );
		connection.addConnectionListener( connectionListener );

		// onJoined goes only to the listener passed in, not to the whole broadcaster.
		if( room.isJoined() )
		{
			listener.onJoined();
		}
	}

	@Override
	public void leave()
	{
		log.report( this, String.format( "chat channel leave: %s", chatId.getId() ) );
		// Teardown runs even if join never happened; if room.leave throws IllegalStateException,
		// it is logged and teardown continues.
		connection.getChatManager().removeChatListener( chatManagerListener );
		try
		{
			if( room != null )
				room.leave();
		}
		catch( IllegalStateException e )
		{
			log.broadcast( this, "Channel was already left. May be due to a session hijack or chat block. Could also happen after a chat connection logout when the token is changed." );
		}

		connection.removeConnectionListener( connectionListener );
		if( room != null )
			room.removeMessageListener( messageListener );

		// Listeners hear PERMANENT before they are cleared, which lets OpenFireChannelListener
		// remove this channel from its connection.
		listeners.onClosed(ChannelCloseReason.PERMANENT );
		listeners.clearListeners();
	}

	@Override
	public void send( String message )
	{
		// Messages sent before a successful join, or after the room is left, are dropped without
		// notice.
		if( room == null || !room.isJoined() )
			return;

		try
		{
			if( false )
				throw new XMPPException();
			room.sendMessage( message );
		}
		catch( XMPPException e )
		{
			log.broadcast( this, "Connection has been lost to chat channel" );
		}
		catch( IllegalStateException e )
		{
			log.broadcast( this, "Connection has been lost." );
		}
	}

	@Override
	public void addListener( ChatChannelListener listener )
	{
		listeners.addListener( listener );
	}

	@Override
	public void removeListener( ChatChannelListener listener )
	{
		listeners.removeListener( listener );
	}

	String roomJid( ChannelRequest request )
	{
		return request.getId() + "@conference." + connection.getServiceName();
	}

	/**
	 * Create the room with the given nickname and restrict presence broadcast to moderators.
	 * If creating fails, try up to three times to join the existing room.
	 */
	private void createRoom( String nickname )
	{
		try
		{
			room.create( nickname );

			// Submitting the empty form accepts the server's default configuration. The fetched
			// form is then answered with presence broadcast limited to moderators.
			room.sendConfigurationForm( new Form( "submit" ) );

			Form answer = room.getConfigurationForm().createAnswerForm();
			answer.setAnswer( "muc#roomconfig_presencebroadcast", Arrays.asList( "moderator" ) );
			room.sendConfigurationForm( answer );
		}
		catch( XMPPException e )
		{
			int attempt = 0;
			Random random = new Random();
			// Any XMPPException during creation or configuration, even after the room was created,
			// leads here. The loop ends on the first successful join or after three failed joins.
			while( !room.isJoined() && attempt < 3 )
			{
				try
				{
					try
					{
						// Waits a random 100 to 799 ms before each join; an interruption is
						// swallowed and the attempt goes ahead at once.
						Thread.sleep( 100 + random.nextInt( 700 ) );
					}
					catch( InterruptedException e1 )
					{
					}

					DiscussionHistory history = new DiscussionHistory();
					// No history is requested, so earlier room messages are not delivered to
					// listeners.
					history.setMaxStanzas( 0 );
					// Each join waits up to Smack's global packet reply timeout.
					room.join( nickname, null, history, SmackConfiguration.getPacketReplyTimeout() );
				}
				catch( XMPPException e1 )
				{
					attempt++;
				}
			}
		}
	}


	@Override
	public String toString()
	{
		return "OpenFireChatChannel{" +
			"chatChannelId=" + chatId +
			", connection=" + connection +
			'}';
	}
}
