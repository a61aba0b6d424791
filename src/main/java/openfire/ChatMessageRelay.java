package openfire;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;

class ChatMessageRelay implements MessageListener
{
	final ChatManagerAdapter owner;

	ChatMessageRelay( ChatManagerAdapter owner )
	{
		this.owner = owner;
	}

	/**
	 * Relay the message to the channel listener as a system message.
	 *
	 * @param chat The chat the message arrived in.
	 */
	@Override
	public void processMessage( Chat chat, Message message )
	{
		owner.listener.onMessage( owner.messageFactory.systemMessage( message.getBody() ) );
	}
}
