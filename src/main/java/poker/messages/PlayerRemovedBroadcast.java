/*
 * Carries one seat number as a single byte after a fixed 16-bit code. read restores it, starting
 * after the code.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;

public class PlayerRemovedBroadcast extends ContextMessage
{
	public Byte seatNo;
	
	public PlayerRemovedBroadcast()
	{
	}
	
	public PlayerRemovedBroadcast(SessionId context)
	{
		super(context);
	}
	
	public Byte getSeatNo()
	{
		return seatNo;
	}

	@Override
	public void write(java.io.DataOutput out) throws java.io.IOException 
	{
		out.writeShort(1083);
		// seatNo is unboxed and must be set. As a Byte it always fits the byte written, so any
		// value round-trips unchanged.
		out.writeByte(seatNo);
	}
	
	@Override
	public void read(java.io.DataInput in) throws java.io.IOException 
	{
		seatNo = in.readByte();
	}
	
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("PlayerRemovedBroadcast:\n");
        buffer.append("\tseatNo = "); buffer.append(seatNo); buffer.append("\n");
        return buffer.toString();
    }
}
