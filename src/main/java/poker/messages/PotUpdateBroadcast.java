/*
 * Carries a list of Pot entries and an optional UncalledBetInfo. write sends a fixed 16-bit code,
 * the list through ListCodec, then a presence byte, and the info only when it is non-null. read
 * mirrors this after the code.
 */
package poker.messages;

import app.job.SessionId;
import app.protocol.io.ListCodec;
import java.util.List;
import messaging.ContextMessage;
import poker.messages2.Pot;
import poker.messages2.UncalledBetInfo;

public class PotUpdateBroadcast extends ContextMessage
{
	public List pots;
	
	public UncalledBetInfo uncalledBetInfo;
	
	public PotUpdateBroadcast()
	{
	}
	
	public PotUpdateBroadcast(SessionId context)
	{
		super(context);
	}
	
	public List getPots()
	{
		return pots;
	}
	
	public UncalledBetInfo getUncalledBetInfo()
	{
		return uncalledBetInfo;
	}
	
	@Override
	public void write(java.io.DataOutput out) throws java.io.IOException 
	{
		out.writeShort(1049);
		ListCodec.writeSerializables(pots, out);
		// A flag of 1 means an UncalledBetInfo follows. A 0 means nothing follows, which read
		// relies on to stop.
		out.writeByte((uncalledBetInfo != null) ? 1 : 0);
		if (uncalledBetInfo != null) uncalledBetInfo.writeTo(out);
	}
	
	@Override
	public void read(java.io.DataInput in) throws java.io.IOException 
	{
		pots = ListCodec.readSerializables(Pot.class, in);
		// A flag other than 1 leaves uncalledBetInfo unassigned, so it stays null on a new object.
		// The list is decoded first, so the flag is the byte right after the list.
		if (in.readByte() == 1) uncalledBetInfo = new UncalledBetInfo(in);
	}
	
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("PotUpdateBroadcast:\n");
        buffer.append("\tpots = "); buffer.append(pots); buffer.append("\n");
        buffer.append("\tuncalledBetInfo = "); buffer.append(uncalledBetInfo); buffer.append("\n");
        return buffer.toString();
    }
}
