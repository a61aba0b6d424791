/*
 * Reports a remaining count together with a participant index. write sends a fixed 16-bit code,
 * then the count as a 4-byte int, then the index through its own writeTo. read takes the fields
 * back in the same order, starting after the code.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.ParticipantIndex;

public class AllInProtectUsedBroadcast extends ContextMessage
{
	public Integer protectsLeft;
	
	public ParticipantIndex participantIndex;
	
	public AllInProtectUsedBroadcast()
	{
	}
	
	public AllInProtectUsedBroadcast(SessionId context)
	{
		super(context);
	}
	
	@Override
	public void write(java.io.DataOutput out) throws java.io.IOException 
	{
		out.writeShort(1055);
		// protectsLeft is unboxed here, so it must be non-null. The int must precede the index,
		// because read decodes in that order.
		out.writeInt(protectsLeft);
		participantIndex.writeTo(out);
	}
	
	@Override
	public void read(java.io.DataInput in) throws java.io.IOException 
	{
		protectsLeft = in.readInt();
		// The index is built straight from the stream, right after the four count bytes.
		participantIndex = new ParticipantIndex(in);
	}
	
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("AllInProtectUsedBroadcast:\n");
        buffer.append("\tprotectsLeft = "); buffer.append(protectsLeft); buffer.append("\n");
        buffer.append("\tparticipantIndex = "); buffer.append(participantIndex); buffer.append("\n");
        return buffer.toString();
    }
}
