/*
 * Builds ChatMessage values: a fixed system sender, or user messages typed by a leading caret.
 */
package message;

import chat.ChatMessage;
import chat.MessageType;

public class MessageFactory
{
	public ChatMessage systemMessage( String text )
	{
		return new ChatMessage( "system", text, MessageType.SYSTEM );
	}

	public ChatMessage parseMessage( String sender, String body )
	{
		final ChatMessage parsed;
		// A leading caret marks an operator and is stripped, so sender "^mod" becomes "mod" with
		// type OPERATOR.
		if( sender.startsWith( "^" ) )
			parsed = new ChatMessage( sender.substring( 1 ), body, MessageType.OPERATOR );
		else
			parsed = new ChatMessage( sender, body, MessageType.NORMAL );
		return parsed;
	}
}
