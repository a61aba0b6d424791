/*
 * Reports a seat id and a rank. write sends a fixed 16-bit code, the seat as one byte and the rank
 * as a 4-byte int. read restores them in that order after the code.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;

public class PlayerEliminatedBroadcast extends ContextMessage
{
	public Byte seatId;

	public Integer rank;
	
	public PlayerEliminatedBroadcast()
	{
	}
	
	public PlayerEliminatedBroadcast(SessionId context)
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
		out.writeShort(1099);
		out.writeByte(seatId);
		// rank is unboxed and must be non-null. Together with the seat byte, it makes five bytes
		// after the code.
		out.writeInt(rank);
	}
	
	@Override
	public void read(java.io.DataInput in) throws java.io.IOException 
	{
		seatId = in.readByte();
		rank = in.readInt();
	}
	
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("PlayerEliminatedBroadcast:\n");
        buffer.append("\tseatId = "); buffer.append(seatId); buffer.append("\n");
        buffer.append("\trank = "); buffer.append(rank); buffer.append("\n");
        return buffer.toString();
    }
}
