/*
 * Manages one XMPP connection and the channels opened on it. login connects synchronously when
 * there is no connection object or the token changes, and reports to callbacks registered through
 * connect. getChannel keeps one OpenFireChatChannel per request once the connection is
 * authenticated, and otherwise returns a shared do-nothing channel. Channels leave the map on
 * logout, or when a PERMANENT close reaches their OpenFireChannelListener. Avatars are stored in
 * the user's vCard as a single byte.
 */
package openfire;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.packet.VCard;

import app.dispatch.EventBroadcaster;
import app.dispatch.ListenerBroadcaster;
import chat.Avatar;
import chat.ChannelRequest;
import chat.ChatChannel;
import chat.ChatChannelWatcher;
import chat.ChatConnection;
import chat.ChatException;
import chat.LoginCallback;
import chat.UserInfoCallback;
import events.EventSink;
import noop.NoOpChannelWatcher;
import noop.NoOpChatChannel;

/**
 * Chat connection using OpenFire service.
 */
public class OpenFireChatConnection implements ChatConnection
{
	/**
	 * Keyed by ChannelRequest, so its equals and hashCode decide reuse; values are
	 * OpenFireChatChannel instances, which the casts below rely on.
	 */
	private final Map channels;
	private final EventSink events;
	/**
	 * Token from the last login that connected; a later login with the same token and an existing
	 * connection does nothing.
	 */
	private String token;
	private final ChatChannel noOpChannel = new NoOpChatChannel();
	private final EventBroadcaster loginListeners;
	private XMPPConnection connection;
	private String nickname;

	public OpenFireChatConnection( EventSink events, XMPPConnection connection )
	{
		assert events != null;

		channels = new HashMap();
		this.events = events;
		this.connection = connection;
		loginListeners = new EventBroadcaster();
	}

	@Override
	public void login( int playerId, int facebookId, String token, String nickname )
	{
		// Only the token is compared, not whether the connection is still authenticated.
		if( connection == null || !token.equals( this.token ) )
		{
			events
				.report(
					this, String.format( "chat login: playerId=%s. Login with a new token, nickname=%s, connection=%s",
						new Object[]{Integer.valueOf( playerId ), nickname, connection} ) );
			// A new token (a new game login) ends the chat session of the old one first.
			if( connection != null && connection.isConnected() )
				logout();
			// Nickname and token are stored before connecting, so they stay set even if both
			// attempts fail; later channels use this nickname.
			this.nickname = nickname;
			this.token = token;
			// run is called directly, so login blocks through both connect attempts and the
			// callbacks fire on this thread. The player id, passed through normalizeUser, becomes
			// the XMPP user name.
			createConnectTask( facebookId, token, nickname, connection, normalizeUser( Integer.toString( playerId ) ), loginListeners, events )
				.run();
		}
		else
			events
				.report(
					this, String.format( "chat login: playerId=%s, Do nothing, Smack continue with old token, nickname=%s, connection=%s",
						new Object[]{Integer.valueOf( playerId ), nickname, connection} ) );
	}

	/**
	 * A package-visible factory method for the login task, which login always calls to build it.
	 */
	Runnable createConnectTask( int facebookId, String token, String nickname, XMPPConnection connection, String user, EventBroadcaster listeners, EventSink log )
	{
		return new ConnectTask( facebookId, token, nickname, connection, user, listeners, log );
	}

	@Override
	public void connect( LoginCallback callback )
	{
		// Only registers the callback on the login broadcaster; the connecting itself happens in
		// login.
		loginListeners.addListener( callback );
	}

	@Override
	public ChatChannel getChannel( ChannelRequest request )
	{
		assert request != null;
		if( connection != null && connection.isAuthenticated() )
		{
			// Each new channel's broadcaster starts with an OpenFireChannelListener, so a
			// PERMANENT close later removes its entry from this map.
			if( !channels.containsKey( request ) )
			{
				final ListenerBroadcaster broadcaster = new ListenerBroadcaster();
				broadcaster.addListener( 
					new OpenFireChannelListener( this, request ) );
				channels.put( request,
					new OpenFireChatChannel( request, nickname, connection,
						events, broadcaster, new MultiUserChatFactory() ) );
				events.report( this, String.format( "chat lookup will ADD %s. Current chat channels: %s",
					request.getId(),channels.keySet() ) );
			}
			else
				events.report( this, String.format( "chat lookup will REUSE %s. Current chat channels: %s",
					request.getId(), channels.keySet() ) );
			return (ChatChannel)channels.get( request );
		}
		else
		{
			events.broadcast( this, "Must connect and authenticate before obtaining a reference to a chat channel." );
			// While unauthenticated, the shared do-nothing channel is returned and nothing is
			// cached, so a call after login gets a real channel.
			return noOpChannel;
		}
	}

	@Override
	public ChatChannelWatcher watchChannel( ChannelRequest chatId )
	{
		// Watching never creates a channel; an unknown request gets a fresh do-nothing watcher.
		if( !channels.containsKey( chatId ) )
		{
			events.broadcast( this, "Cannot create a channel only for spying. This would prevent channel from being joined at a later stage." );
			return new NoOpChannelWatcher();
		}
		else
		{
			return (ChatChannelWatcher)channels.get( chatId );
		}
	}

	@Override
	public void lookupUser( String playerId, UserInfoCallback callback )
	{
		// Only a connection that exists but is disconnected takes this branch, and then the
		// callback gets null instead of an Avatar.
		if( connection != null && !connection.isConnected() )
		{
			callback.onUserInfo( null );
			return;
		}

		// The lookup runs synchronously, so the callback fires before lookupUser returns.
		final String jid = toJid( playerId );
		events.publish( this, "Finding user info for user, jid=" + jid );
		Integer avatar = loadAvatar( jid );
		callback.onUserInfo( new OpenFireAvatar( this, avatar ) );
	}

	private Integer loadAvatar( String jid )
	{
		byte avatarBytes[] = null;

		try
		{
			final VCard card = new VCard();
			// A null jid loads the vCard of the logged-in user.
			if( jid == null )
				card.load( connection );
			else
				card.load( connection, jid );
			avatarBytes = card.getAvatar();
		}
		catch( XMPPException e )
		{
			// A load error is logged and treated as no avatar.
			events.broadcast( this, "Error loading VCard, e=" + e );
		}

		final Integer avatar;
		// A single byte is the avatar id, read as a signed value: byte 5 gives 5, and byte 0xFF
		// gives -1. Any other length, including zero, throws RuntimeException.
		if( avatarBytes == null )
			avatar = null;
		else
		if( avatarBytes.length == 1 )
			avatar = Integer.valueOf( avatarBytes[0] );
		else
			throw new RuntimeException( "Finding corrupt avatar=" + avatarBytes );

		return avatar;
	}

	private String toJid( String playerId )
	{
		return normalizeUser( playerId ) + "@" + connection.getServiceName();
	}

	/**
	 * Returns the player id unchanged; login and toJid both use it to form the XMPP user name.
	 */
	String normalizeUser( String user )
	{
		return user;
	}

	@Override
	public void saveAvatar( Avatar avatar ) throws ChatException
	{
		final VCard card = new VCard();
		// Only the low 8 bits of the id are kept, so 300 is saved as 44, and 200 reads back
		// through loadAvatar as -56. A null id throws NullPointerException.
		card.setAvatar( new byte[] { avatar.getAvatar().byteValue() } );
		try
		{
			card.save( connection );
		}
		catch( XMPPException e )
		{
			events.broadcast( this, "Error saving VCard, e=" + e );
			// The failure is logged and rethrown as a ChatException that does not carry the cause.
			throw new ChatException();
		}
	}

	@Override
	public void logout()
	{
		// The connection is closed before the channels leave, so each channel tears down on a
		// disconnected connection.
		connection.disconnect();
		events.report( this, String.format( "chat logout: nickname=%s. Clearing current chat channels: %s",
			nickname, channels.keySet() ) );
		// The loop walks a copy because each leave fires PERMANENT, and OpenFireChannelListener
		// then calls removeChannel, which changes the map during the loop.
		for( Iterator iterator = new ArrayList( channels.values() ).iterator(); iterator.hasNext(); ) {
			ChatChannel channel = (ChatChannel)iterator.next();
			channel.leave();
		}
		// Removes any entries that were not removed during the leave calls.
		channels.clear();
	}

	void removeChannel( ChannelRequest channelRequest )
	{
		assert channelRequest !=null;
		// With assertions disabled, removing a request that is not present only logs.
		assert channels.containsKey( channelRequest );
		channels.remove( channelRequest );
		events.report( this, "Channel: " + channelRequest + " removed. Present chat channels: " + channels.keySet() );
	}
}
