/*
 * Immutable channel key whose equality, hash and text are all the id string, so two requests for
 * the same room are interchangeable as map keys.
 */
package chat;

/**
 * Identifies a chat channel; the id names the room.
 */
public class ChannelRequest
{
	private final String id;

	public ChannelRequest( String id )
	{
		assert id != null;

		this.id = id;
	}

	public String getId()
	{
		return id;
	}

	@Override
	public boolean equals( Object o )
	{
		if( this == o ) return true;
		if( o == null || getClass() != o.getClass() ) return false;

		return id.equals( ((ChannelRequest)o).id );
	}

	@Override
	public int hashCode()
	{
		return id.hashCode();
	}

	@Override
	public String toString()
	{
		return id;
	}
}
