/*
 * Uses the same layout as PlayerMovesFromTableBroadcast with a different leading 16-bit code: a
 * seat byte, then a GameKey. read restores both after the code. This class has no getter.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.GameKey;

public class PlayerMovesFromTableIndication extends ContextMessage
{
	public Byte seatId;
	
	public GameKey toTable;
	
	public PlayerMovesFromTableIndication()
	{
	}
	
	public PlayerMovesFromTableIndication(SessionId context)
	{
		super(context);
	}
	
	@Override
	public void write(java.io.DataOutput out) throws java.io.IOException 
	{
		out.writeShort(1096);
		out.writeByte(seatId);
		// seatId and toTable must both be set. The key is written last because read builds it
		// after taking the seat byte.
		toTable.writeTo(out);
	}
	
	@Override
	public void read(java.io.DataInput in) throws java.io.IOException 
	{
		seatId = in.readByte();
		toTable = new GameKey(in);
	}
	
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("PlayerMovesFromTableIndication:\n");
        buffer.append("\tseatId = "); buffer.append(seatId); buffer.append("\n");
        buffer.append("\ttoTable = "); buffer.append(toTable); buffer.append("\n");
        return buffer.toString();
    }
}
