/*
 * ChatConnection that keeps no state. Login, saving and logout do nothing, and each channel or
 * watcher request gets a fresh do-nothing object. connect reports failure at once, and lookups
 * answer with an avatar whose id is null.
 */
package noop;

import chat.Avatar;
import chat.ChannelRequest;
import chat.ChatChannel;
import chat.ChatChannelWatcher;
import chat.ChatConnection;
import chat.LoginCallback;
import chat.UserInfoCallback;

/**
 * A no-op implementation of ChatConnection.
 */
public class NoOpChatConnection implements ChatConnection
{
	public NoOpChatConnection()
	{
	}

	@Override
	public void login( int playerId, int facebookId, String token, String nickname )
	{
	}

	@Override
	public void connect( LoginCallback asyncCallback )
	{
		// Failure is reported on the calling thread before connect returns, and onSuccess is never
		// called.
		asyncCallback.onFailure();
	}

	@Override
	public ChatChannel getChannel( ChannelRequest request )
	{
		return new NoOpChatChannel();
	}

	@Override
	public ChatChannelWatcher watchChannel( ChannelRequest channel )
	{
		return new NoOpChannelWatcher();
	}

	@Override
	public void lookupUser( String user, UserInfoCallback callback )
	{
		// The callback always gets a non-null Avatar here, whereas OpenFireChatConnection can pass
		// null.
		callback.onUserInfo( new NullAvatar( this ) );
	}

	@Override
	public void saveAvatar( Avatar info )
	{
	}

	@Override
	public void logout()
	{
	}
}
