/*
 * Carries one signed byte index after a fixed 16-bit code. read sets it back from a single byte.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;

public class NewPlayerBroadcast extends ContextMessage
{
	public Byte index;
	
	public NewPlayerBroadcast()
	{
	}
	
	public NewPlayerBroadcast(SessionId context)
	{
		super(context);
	}
	
	@Override
	public void write(java.io.DataOutput out) throws java.io.IOException 
	{
		out.writeShort(1081);
		// index is unboxed and must be set. Being a Byte, it always fits the byte written, so -3
		// reads back as -3.
		out.writeByte(index);
	}
	
	@Override
	public void read(java.io.DataInput in) throws java.io.IOException 
	{
		index = in.readByte();
	}
	
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("NewPlayerBroadcast:\n");
        buffer.append("\tindex = "); buffer.append(index); buffer.append("\n");
        return buffer.toString();
    }
}
