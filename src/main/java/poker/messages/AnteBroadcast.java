/*
 * Carries one decision time as a 4-byte int after a fixed 16-bit code. read restores it, expecting
 * the stream to begin after the code.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;

public class AnteBroadcast extends ContextMessage
{
	public Integer decisionTime;
	
	public AnteBroadcast()
	{
	}
	
	public AnteBroadcast(SessionId context)
	{
		super(context);
	}
	
	public Integer getDecisionTime()
	{
		return decisionTime;
	}

	@Override
	public void write(java.io.DataOutput out) throws java.io.IOException 
	{
		out.writeShort(1074);
		// decisionTime is unboxed, so a null value throws NullPointerException here rather than
		// writing anything.
		out.writeInt(decisionTime);
	}
	
	@Override
	public void read(java.io.DataInput in) throws java.io.IOException 
	{
		decisionTime = in.readInt();
	}
	
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("AnteBroadcast:\n");
        buffer.append("\tdecisionTime = "); buffer.append(decisionTime); buffer.append("\n");
        return buffer.toString();
    }
}
