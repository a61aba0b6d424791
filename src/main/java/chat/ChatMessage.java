/*
 * Holds one chat line as sender, body and type, with no setters. Two messages are equal, and hash
 * alike, when all three fields match.
 */
package chat;

public class ChatMessage
{
	private String sender;
	private String body;
	private MessageType type;

	public ChatMessage( String sender, String body, MessageType type )
	{
		// Sender and body must be non-null, but this is checked only when assertions are enabled;
		// type may be null, and equals and hashCode allow for that.
		assert sender != null;
		assert body != null;

		this.sender = sender;
		this.body = body;
		this.type = type;
	}

	public String getSender()
	{
		return sender;
	}

	public String getBody()
	{
		return body;
	}

	public MessageType getType()
	{
		return type;
	}

	@Override
	public boolean equals( Object o )
	{
		if( this == o ) return true;
		if( o == null || getClass() != o.getClass() ) return false;

		final ChatMessage that = (ChatMessage)o;

		if( type != that.type ) return false;
		if( body != null ? !body.equals( that.body ) : that.body != null ) return false;
		if( sender != null ? !sender.equals( that.sender ) : that.sender != null ) return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		// Combines the same three fields that equals compares, using the usual multiplier of 31,
		// so equal messages always get equal hashes.
		int result = sender != null ? sender.hashCode() : 0;
		result = 31 * result + (body != null ? body.hashCode() : 0);
		result = 31 * result + (type != null ? type.hashCode() : 0);
		return result;
	}
}
