/*
 * Hooks each new Smack one-to-one chat so that its incoming messages reach the channel listener as
 * system messages.
 */
package openfire;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManagerListener;

import chat.ChatChannelListener;
import message.MessageFactory;

class ChatManagerAdapter implements ChatManagerListener
{
	/**
	 * ChatMessageRelay reads this field and the factory through its owner reference, so every
	 * relay created here shares them.
	 */
	final ChatChannelListener listener;
	final MessageFactory messageFactory;

	public ChatManagerAdapter( ChatChannelListener listener, MessageFactory messageFactory )
	{
		this.listener = listener;
		this.messageFactory = messageFactory;
	}

	@Override
	public void chatCreated( Chat chat, boolean createdLocally )
	{
		// relay messages of each new chat to the listener
		chat.addMessageListener( new ChatMessageRelay( this ) );
	}
}
