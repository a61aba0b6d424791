/*
 * Asks for a player's table. write sends id 2026 and then the player id as four bytes, six bytes
 * in all. read takes only the four-byte player id, so the stream must already be positioned past
 * the message id.
 */
package request;

import messaging.ContextMessage;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class GetTableForPlayerRequest
extends ContextMessage
{
	// Properties
	public Integer playerId;

	// Methods
	public void setPlayerId(Integer playerId)
	{
		this.playerId = playerId;
	}

	/**
	 * playerId must be set first; intValue on null throws NullPointerException after the two id
	 * bytes have been written.
	 */
	@Override
	public void write(DataOutput dataoutput)
	throws IOException
	{
		// Write messageId
		dataoutput.writeShort(2026);

		// Write properties
		dataoutput.writeInt(playerId.intValue());
	}
	
	@Override
	public void read(DataInput datainput)
	throws IOException
	{
		// Read properties
		playerId = datainput.readInt();
	}
	
	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("GetTableForPlayerRequest:\n");
		buffer.append("\tplayerId = ");
		buffer.append(playerId);
		buffer.append("\n");

		return buffer.toString();
	}
}
