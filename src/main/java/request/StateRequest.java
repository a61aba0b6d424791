/*
 * Request with no body. write sends only the two-byte id 2025, and read consumes nothing because
 * no fields follow.
 */
package request;

import messaging.ContextMessage;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StateRequest
extends ContextMessage
{
	// Methods
	@Override
	public void write(DataOutput dataoutput)
	throws IOException
	{
		// Write messageId
		dataoutput.writeShort(2025);
	}
	
	@Override
	public void read(DataInput datainput)
	{
	}
	
	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("StateRequest:\n");

		return buffer.toString();
	}
}
