/*
 * Pairs a byte index with a ParticipantInfo. write sends a fixed 16-bit code, the index byte, then
 * the info through its writeTo. read restores both in that order after the code. Only playerInfo
 * has a getter.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.ParticipantInfo;

public class ParticipantInfoUpdateBroadcast extends ContextMessage
{
	public Byte index;

	public ParticipantInfo playerInfo;
	
	public ParticipantInfoUpdateBroadcast()
	{
	}
	
	public ParticipantInfoUpdateBroadcast(SessionId context)
	{
		super(context);
	}
	
	public ParticipantInfo getPlayerInfo()
	{
		return playerInfo;
	}

	@Override
	public void write(java.io.DataOutput out) throws java.io.IOException 
	{
		out.writeShort(1082);
		// index is unboxed and must be set. It goes before the info, because read takes the first
		// byte as the index.
		out.writeByte(index);
		playerInfo.writeTo(out);
	}
	
	@Override
	public void read(java.io.DataInput in) throws java.io.IOException 
	{
		index = in.readByte();
		// The info is built from the bytes right after the index, so its writeTo and this
		// constructor must agree on layout.
		playerInfo = new ParticipantInfo(in);
	}
	
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("ParticipantInfoUpdateBroadcast:\n");
        buffer.append("\tindex = "); buffer.append(index); buffer.append("\n");
        buffer.append("\tplayerInfo = "); buffer.append(playerInfo); buffer.append("\n");
        return buffer.toString();
    }
}
