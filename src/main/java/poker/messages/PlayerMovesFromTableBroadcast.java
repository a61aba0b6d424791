/*
 * Carries a seat id and the GameKey of the destination table. write sends a fixed 16-bit code, the
 * seat byte, then the key through its writeTo. read restores both in the same order after the
 * code.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.GameKey;

public class PlayerMovesFromTableBroadcast extends ContextMessage
{
	public Byte seatId;
	
	public GameKey toTable;
	
	public PlayerMovesFromTableBroadcast()
	{
	}
	
	public PlayerMovesFromTableBroadcast(SessionId context)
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
		out.writeShort(1095);
		out.writeByte(seatId);
		// toTable has no presence flag, so it must be non-null. Its bytes follow the seat byte
		// directly, as read expects.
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
        buffer.append("PlayerMovesFromTableBroadcast:\n");
        buffer.append("\tseatId = "); buffer.append(seatId); buffer.append("\n");
        buffer.append("\ttoTable = "); buffer.append(toTable); buffer.append("\n");
        return buffer.toString();
    }
}
