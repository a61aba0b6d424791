/*
 * Has the same layout as PlayerEliminatedBroadcast under a different 16-bit code: a seat byte
 * followed by a 4-byte rank. read restores both after the code. This class has no getter.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;

public class PlayerEliminatedIndication extends ContextMessage
{
	public Byte seatId;

	public Integer rank;
	
	public PlayerEliminatedIndication()
	{
	}
	
	public PlayerEliminatedIndication(SessionId context)
	{
		super(context);
	}
	
	@Override
	public void write(java.io.DataOutput out) throws java.io.IOException 
	{
		out.writeShort(1100);
		// Both fields are unboxed, so each must be set before write, and the seat byte must
		// precede the rank.
		out.writeByte(seatId);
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
        buffer.append("PlayerEliminatedIndication:\n");
        buffer.append("\tseatId = "); buffer.append(seatId); buffer.append("\n");
        buffer.append("\trank = "); buffer.append(rank); buffer.append("\n");
        return buffer.toString();
    }
}
