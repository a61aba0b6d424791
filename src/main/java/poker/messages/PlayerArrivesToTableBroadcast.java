/*
 * Carries a seat id and the GameKey of the table the player comes from. write sends a fixed 16-bit
 * code, the seat as one byte, then the key through its writeTo. read restores both in that order
 * after the code.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.GameKey;

public class PlayerArrivesToTableBroadcast extends ContextMessage
{
	public Byte seatId;
	
	public GameKey fromTable;
	
	public PlayerArrivesToTableBroadcast()
	{
	}
	
	public PlayerArrivesToTableBroadcast(SessionId context)
	{
		super(context);
	}
	
	public Byte getSeatId()
	{
		return seatId;
	}

	@Override
	public void write(java.io.DataOutput out) throws java.io.IOException 
	{
		out.writeShort(1097);
		out.writeByte(seatId);
		// fromTable must be non-null. It is written after the seat byte, which is the order read
		// uses to rebuild it.
		fromTable.writeTo(out);
	}
	
	@Override
	public void read(java.io.DataInput in) throws java.io.IOException 
	{
		seatId = in.readByte();
		fromTable = new GameKey(in);
	}
	
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("PlayerArrivesToTableBroadcast:\n");
        buffer.append("\tseatId = "); buffer.append(seatId); buffer.append("\n");
        buffer.append("\tfromTable = "); buffer.append(fromTable); buffer.append("\n");
        return buffer.toString();
    }
}
