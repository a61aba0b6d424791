/*
 * Wraps one PrivatePreferences. write sends a fixed 16-bit code, then the preferences through
 * their writeTo. read rebuilds them from the stream with the DataInput constructor, expecting the
 * code to be already consumed.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.PrivatePreferences;

public class PrivatePreferencesIndication extends ContextMessage
{
	public PrivatePreferences privatePreferences;
	
	public PrivatePreferencesIndication()
	{
	}
	
	public PrivatePreferencesIndication(SessionId context)
	{
		super(context);
	}
	
	public PrivatePreferences getPrivatePreferences()
	{
		return privatePreferences;
	}

	@Override
	public void write(java.io.DataOutput out) throws java.io.IOException 
	{
		out.writeShort(1059);
		// There is no presence flag, so privatePreferences must be non-null before write. Its
		// bytes follow the code directly, in whatever layout its constructor reads.
		privatePreferences.writeTo(out);
	}
	
	@Override
	public void read(java.io.DataInput in) throws java.io.IOException 
	{
		privatePreferences = new PrivatePreferences(in);
	}
	
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("PrivatePreferencesIndication:\n");
        buffer.append("\tprivatePreferences = "); buffer.append(privatePreferences); buffer.append("\n");
        return buffer.toString();
    }
}
