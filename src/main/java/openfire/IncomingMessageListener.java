/*
 * Turns packets from the room into ChatMessages for the listener. Packets that are not messages
 * are ignored. The sender's nickname is cut from the from address, and MessageFactory then picks
 * the message type.
 */
package openfire;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

import chat.ChatChannelListener;
import message.MessageFactory;

class IncomingMessageListener implements PacketListener
{
	private final ChatChannelListener listener;
	private final MessageFactory messageFactory;

	public IncomingMessageListener( ChatChannelListener listener, MessageFactory messageFactory )
	{
		this.listener = listener;
		this.messageFactory = messageFactory;
	}

	/**
	 * Parse sender ChatMessage info from OpenFire message.
	 */
	@Override
	public void processPacket( Packet packet )
	{
		if( packet instanceof Message )
		{
			Message message = (Message)packet;

			final String from = message.getFrom();
			final String body = message.getBody();

			final String nickname = extractNickname( from );

			listener.onMessage( messageFactory.parseMessage( nickname, body ) );
		}
	}

	static String extractNickname( String from )
	{
		if( from.indexOf( "@" ) == from.lastIndexOf( "@" ) )
			return from.substring( from.lastIndexOf( "/" ) + 1 );
		else
			return extractNickname( from.substring( 0, from.lastIndexOf( "@" ) ) );
	}
}
