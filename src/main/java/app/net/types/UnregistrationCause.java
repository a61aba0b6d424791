/*
 * Holds a cause code, 0 by default, that travels as one byte.
 */
package app.net.types;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class UnregistrationCause implements BinaryRecord {

	private int cause;
	
	public UnregistrationCause()
	{
		cause = 0;
	}

	public UnregistrationCause(int cause)
	{
		this.cause = cause; 
	}
	
	public int getCause()
	{
		return cause;
	}

	@Override
	public void write(DataOutput output) throws IOException 
	{
		// The cast keeps only the low eight bits and readByte is signed, so a code of 200 comes
		// back as -56; only -128 to 127 round-trip.
		output.writeByte((byte)cause);
	}

	@Override
	public void read(DataInput input) throws IOException 
	{
		cause = (int)input.readByte();
	}

	@Override
	public String toString ()
	{
		return "T_UnregistrationCause[" + cause + "]";
	}
}
