/*
 * A payload-free message: write sends only its fixed 16-bit code. read takes no bytes from the
 * stream.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;

public class NotSatInDueToPositionIndication extends ContextMessage
{
	public NotSatInDueToPositionIndication()
	{
	}
	
	public NotSatInDueToPositionIndication(SessionId context)
	{
		super(context);
	}
	
	@Override
	public void write(java.io.DataOutput out) throws java.io.IOException 
	{
		out.writeShort(1102);
	}
	
	/**
	 * There are no fields to restore, so read is empty and declares no IOException.
	 */
	@Override
	public void read(java.io.DataInput in)
	{
	}
	
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("NotSatInDueToPositionIndication:\n");
        return buffer.toString();
    }
}
