/*
 * Passes join and leave through to the wrapped channel. On send, it runs each guard of the owning
 * connection in list order before forwarding the text.
 */
package delegate;

import chat.ChatChannel;
import chat.ChatChannelListener;
import chat.MessageGuard;
import throttle.CooldownException;

import java.util.Iterator;

class GuardedChatChannel implements ChatChannel
{
	final DelegatingChatConnection owner;

	private final ChatChannel delegate;

	public GuardedChatChannel( DelegatingChatConnection owner, ChatChannel delegate )
	{
		this.owner = owner;
		this.delegate = delegate;
	}

	@Override
	public void join( ChatChannelListener receiver )
	{
		delegate.join( receiver );
	}

	@Override
	public void leave()
	{
		delegate.leave();
	}

	@Override
	public void send( String text ) throws CooldownException
	{
		// The first guard that throws CooldownException ends the loop, so later guards are skipped
		// and the message is not sent.
		for( Iterator iterator = owner.guards.iterator(); iterator.hasNext(); )
		{
			MessageGuard guard = (MessageGuard)iterator.next();

			guard.check( text );
		}
		delegate.send( text );
	}
}
