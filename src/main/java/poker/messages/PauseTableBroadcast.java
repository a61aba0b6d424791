/*
 * A message with no fields: write sends only its fixed 16-bit code. read consumes nothing.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;

public class PauseTableBroadcast extends ContextMessage
{
	public PauseTableBroadcast()
	{
	}
	
	public PauseTableBroadcast(SessionId context)
	{
		super(context);
	}
	
	@Override
	public void write(java.io.DataOutput out) throws java.io.IOException 
	{
		out.writeShort(1108);
	}
	
	/**
	 * With no payload after the code, read has nothing to do and leaves the stream untouched.
	 */
	@Override
	public void read(java.io.DataInput in)
	{
	}
	
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("PauseTableBroadcast:\n");
        return buffer.toString();
    }
}
