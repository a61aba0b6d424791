/*
 * Wraps another ChatConnection and passes every call straight through, except getChannel. Its
 * channel is wrapped so that each send first runs the guard list. The list given to the
 * constructor is stored as is, so later changes to it affect every channel already handed out.
 */
package delegate;

import chat.Avatar;
import chat.ChannelRequest;
import chat.ChatChannel;
import chat.ChatChannelWatcher;
import chat.ChatConnection;
import chat.ChatException;
import chat.LoginCallback;
import chat.UserInfoCallback;

import java.util.List;

public class DelegatingChatConnection implements ChatConnection
{
	/**
	 * Each element must be a MessageGuard, because GuardedChatChannel casts it; any other element
	 * fails with ClassCastException on the first send.
	 */
	final List guards;

	private final ChatConnection delegate;

	public DelegatingChatConnection( ChatConnection delegate, List guards )
	{
		assert guards != null;
		assert delegate != null;

		this.guards = guards;
		this.delegate = delegate;
	}

	@Override
	public void login( int playerId, int facebookId, String token, String nickname )
	{
		delegate.login( playerId, facebookId, token, nickname );
	}

	@Override
	public void connect( LoginCallback callback )
	{
		delegate.connect( callback );
	}

	@Override
	public ChatChannel getChannel( ChannelRequest channel )
	{
		// A new wrapper is built on every call, even when the delegate returns the same channel.
		return new GuardedChatChannel( this, delegate.getChannel( channel ) );
	}

	@Override
	public ChatChannelWatcher watchChannel( ChannelRequest channel )
	{
		// Watchers are returned unwrapped, because guards apply only to sending.
		return delegate.watchChannel( channel );
	}

	@Override
	public void lookupUser( String user, UserInfoCallback callback )
	{
		delegate.lookupUser( user, callback );
	}

	@Override
	public void saveAvatar( Avatar avatar ) throws ChatException
	{
		delegate.saveAvatar( avatar );
	}

	@Override
	public void logout()
	{
		delegate.logout();
	}
}
