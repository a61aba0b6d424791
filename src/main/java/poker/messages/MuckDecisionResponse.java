/*
 * Carries one MuckDecisionResult as a single byte after a fixed 16-bit code. read, starting after
 * the code, rebuilds the result from that byte.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.MuckDecisionResult;

public class MuckDecisionResponse extends ContextMessage
{
	public MuckDecisionResult result;
	
	public MuckDecisionResponse()
	{
	}
	
	public MuckDecisionResponse(SessionId context)
	{
		super(context);
	}
	
	@Override
	public void write(java.io.DataOutput out) throws java.io.IOException 
	{
		out.writeShort(1058);
		// writeByte keeps only the low 8 bits and readByte sign-extends them. A value of 200
		// therefore arrives at the constructor as -56.
		out.writeByte(result.getValue());
	}
	
	@Override
	public void read(java.io.DataInput in) throws java.io.IOException 
	{
		result = new MuckDecisionResult(in.readByte());
	}
	
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("MuckDecisionResponse:\n");
        buffer.append("\tresult = "); buffer.append(result); buffer.append("\n");
        return buffer.toString();
    }
}
