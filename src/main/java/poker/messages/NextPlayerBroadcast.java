/*
 * Names the next participant along with two time values. write sends a fixed 16-bit code, the
 * index as one byte, then timeAllowed and availableTimeBank as 4-byte ints. read restores them in
 * that order after the code, and the three getters expose them.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;

public class NextPlayerBroadcast extends ContextMessage
{
	public Byte participantIndex;
	
	public Integer timeAllowed;
	
	public Integer availableTimeBank;
	
	public NextPlayerBroadcast()
	{
	}
	
	public NextPlayerBroadcast(SessionId context)
	{
		super(context);
	}
	
	public Byte getParticipantIndex()
	{
		return participantIndex;
	}
	
	public Integer getTimeAllowed()
	{
		return timeAllowed;
	}

	public Integer getAvailableTimeBank()
	{
		return availableTimeBank;
	}

	@Override
	public void write(java.io.DataOutput out) throws java.io.IOException 
	{
		out.writeShort(1039);
		// The write order must match read: one byte, then two ints, nine bytes after the code in
		// all. All three fields are unboxed, so none may be null.
		out.writeByte(participantIndex);
		out.writeInt(timeAllowed);
		out.writeInt(availableTimeBank);
	}
	
	@Override
	public void read(java.io.DataInput in) throws java.io.IOException 
	{
		participantIndex = in.readByte();
		timeAllowed = in.readInt();
		availableTimeBank = in.readInt();
	}
	
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("NextPlayerBroadcast:\n");
        buffer.append("\tparticipantIndex = "); buffer.append(participantIndex); buffer.append("\n");
        buffer.append("\ttimeAllowed = "); buffer.append(timeAllowed); buffer.append("\n");
        buffer.append("\tavailableTimeBank = "); buffer.append(availableTimeBank); buffer.append("\n");
        return buffer.toString();
    }
}
