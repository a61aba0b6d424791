/*
 * Broadcasts a list that read decodes as PotWinner objects. write sends a fixed 16-bit code and
 * then the list through ListCodec.writeSerializables. read starts after that code and replaces the
 * field with a freshly decoded list, which the getter returns.
 */
package poker.messages;

import app.job.SessionId;
import app.protocol.io.ListCodec;
import java.util.List;
import messaging.ContextMessage;
import poker.messages2.PotWinner;

public class AllInProbabilityBroadcast extends ContextMessage
{
	public List allInProbabilityInfo;
	
	public AllInProbabilityBroadcast()
	{
	}
	
	public AllInProbabilityBroadcast(SessionId context)
	{
		super(context);
	}
	
	public List getAllInProbabilityInfo()
	{
		return allInProbabilityInfo;
	}
	
	@Override
	public void write(java.io.DataOutput out) throws java.io.IOException 
	{
		out.writeShort(1119);
		ListCodec.writeSerializables(allInProbabilityInfo, out);
	}
	
	@Override
	public void read(java.io.DataInput in) throws java.io.IOException 
	{
		// The class passed here decides what ListCodec builds for each element, so it must match
		// the kind of objects handed to write.
		allInProbabilityInfo = ListCodec.readSerializables(PotWinner.class, in);
	}
	
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("AllInProbabilityBroadcast:\n");
        buffer.append("\tallInProbabilityInfo = "); buffer.append(allInProbabilityInfo); buffer.append("\n");
        return buffer.toString();
    }
}
