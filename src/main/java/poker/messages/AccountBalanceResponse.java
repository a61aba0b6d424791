/*
 * Carries a single result code inside a session context. write emits a fixed 16-bit code and then
 * the result as one byte. read expects the stream to start after that code and rebuilds the result
 * from the byte.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.AccountBalanceResult;

public class AccountBalanceResponse extends ContextMessage
{
	public AccountBalanceResult result;
	
	public AccountBalanceResponse()
	{
	}
	
	public AccountBalanceResponse(SessionId context)
	{
		super(context);
	}
	
	@Override
	public void write(java.io.DataOutput out) throws java.io.IOException 
	{
		out.writeShort(1063);
		// Only the low 8 bits of getCode() go out, and readByte sign-extends, so a code of 200
		// comes back as -56. result must be set, or this line throws NullPointerException.
		out.writeByte(result.getCode());
	}
	
	@Override
	public void read(java.io.DataInput in) throws java.io.IOException 
	{
		result = new AccountBalanceResult(in.readByte());
	}
	
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("AccountBalanceResponse:\n");
        // A null result prints as "null", because StringBuffer.append(Object) goes through
        // String.valueOf.
        buffer.append("\tresult = "); buffer.append(result); buffer.append("\n");
        return buffer.toString();
    }
}
