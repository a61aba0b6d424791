/*
 * A message with no payload: write emits only its fixed 16-bit code. read consumes nothing.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;

public class NotPlayingTimeoutIndication extends ContextMessage
{
	public NotPlayingTimeoutIndication()
	{
	}
	
	public NotPlayingTimeoutIndication(SessionId context)
	{
		super(context);
	}
	
	@Override
	public void write(java.io.DataOutput out) throws java.io.IOException 
	{
		out.writeShort(1104);
	}
	
	/**
	 * Nothing follows the code, so reading leaves the stream exactly where it was, and no
	 * IOException can arise.
	 */
	@Override
	public void read(java.io.DataInput in)
	{
	}
	
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("NotPlayingTimeoutIndication:\n");
        return buffer.toString();
    }
}
