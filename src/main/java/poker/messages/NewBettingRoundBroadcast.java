/*
 * Announces a betting round as one byte after a fixed 16-bit code. read turns that byte back into
 * a BettingRound, starting after the code.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.BettingRound;

public class NewBettingRoundBroadcast extends ContextMessage
{
	public BettingRound bettingRound;
	
	public NewBettingRoundBroadcast()
	{
	}
	
	public NewBettingRoundBroadcast(SessionId context)
	{
		super(context);
	}
	
	@Override
	public void write(java.io.DataOutput out) throws java.io.IOException 
	{
		out.writeShort(1077);
		// Only the low 8 bits of getValue() are sent. bettingRound must be non-null when write
		// runs.
		out.writeByte(bettingRound.getValue());
	}
	
	@Override
	public void read(java.io.DataInput in) throws java.io.IOException 
	{
		bettingRound = new BettingRound(in.readByte());
	}
	
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("NewBettingRoundBroadCast:\n");
        buffer.append("\tbettingRound = "); buffer.append(bettingRound); buffer.append("\n");
        return buffer.toString();
    }
}
