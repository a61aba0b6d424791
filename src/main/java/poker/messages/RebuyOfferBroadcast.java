/*
 * Carries a user id and an action time as two 4-byte ints after a fixed 16-bit code. read restores
 * them in the same order. Only userId has a getter.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;

public class RebuyOfferBroadcast extends ContextMessage
{
	public Integer userId;

	public Integer actionTime;
	
	public RebuyOfferBroadcast()
	{
	}
	
	public RebuyOfferBroadcast(SessionId context)
	{
		super(context);
	}
	
	public Integer getUserId() 
	{
		return userId;
	}

	@Override
	public void write(java.io.DataOutput out) throws java.io.IOException 
	{
		out.writeShort(1123);
		// Both values are unboxed, so neither may be null. userId goes first, as read expects, and
		// eight bytes follow the code.
		out.writeInt(userId);
		out.writeInt(actionTime);
	}
	
	@Override
	public void read(java.io.DataInput in) throws java.io.IOException 
	{
		userId = in.readInt();
		actionTime = in.readInt();
	}
	
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("RebuyOfferBroadcast:\n");
        buffer.append("\tuserId = "); buffer.append(userId); buffer.append("\n");
        buffer.append("\tactionTime = "); buffer.append(actionTime); buffer.append("\n");
        return buffer.toString();
    }
}
