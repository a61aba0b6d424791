/*
 * Wraps one PlayerStateUpdate. write sends a fixed 16-bit code, then the update through its
 * writeTo. read rebuilds it with the DataInput constructor, starting after the code.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.PlayerStateUpdate;

public class PlayerStateUpdateBroadcast extends ContextMessage
{
	public PlayerStateUpdate update;
	
	public PlayerStateUpdateBroadcast()
	{
	}
	
	public PlayerStateUpdateBroadcast(SessionId context)
	{
		super(context);
	}
	
	public PlayerStateUpdate getUpdate()
	{
		return update;
	}

	@Override
	public void write(java.io.DataOutput out) throws java.io.IOException 
	{
		out.writeShort(1035);
		// There is no presence flag, so update must be non-null. Its bytes follow the code
		// directly, unlike the flagged optional fields of PlayerTurnIndication.
		update.writeTo(out);
	}
	
	@Override
	public void read(java.io.DataInput in) throws java.io.IOException 
	{
		update = new PlayerStateUpdate(in);
	}
	
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("PlayerStateUpdateBroadcast:\n");
        buffer.append("\tupdate = "); buffer.append(update); buffer.append("\n");
        return buffer.toString();
    }
}
