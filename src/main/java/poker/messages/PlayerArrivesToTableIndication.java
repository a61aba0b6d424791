/*
 * Has the same layout as PlayerArrivesToTableBroadcast and differs only in its leading 16-bit
 * code: a seat byte, then a GameKey through writeTo. read restores both in that order, starting
 * after the code.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.GameKey;

public class PlayerArrivesToTableIndication extends ContextMessage
{
	public Byte seatId;
	
	public GameKey fromTable;
	
	public PlayerArrivesToTableIndication()
	{
	}
	
	public PlayerArrivesToTableIndication(SessionId context)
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
		out.writeShort(1098);
		// seatId is unboxed, so it must be set. The key follows immediately with no presence flag,
		// so fromTable must be non-null too.
		out.writeByte(seatId);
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
        buffer.append("PlayerArrivesToTableIndication:\n");
        buffer.append("\tseatId = "); buffer.append(seatId); buffer.append("\n");
        buffer.append("\tfromTable = "); buffer.append(fromTable); buffer.append("\n");
        return buffer.toString();
    }
}
