/*
 * Holds one int code that is stored on the wire as a single byte through write and read.
 */
package model2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PartitionStateKey implements BinaryRecord
{
	private int value;

	public PartitionStateKey()
	{
		this.value = 0;
	}

	public PartitionStateKey(int _value)
	{
		this.value = _value;
	}

	public int getValue()
	{
		return value;
	}

	@Override
	public void write(DataOutput out) throws IOException
	{
		// The cast keeps only the low eight bits, and readByte sign-extends them, so 255 is read
		// back as -1.
		out.writeByte((byte)value);
	}

	@Override
	public void read(DataInput in) throws IOException
	{
		value = in.readByte();
	}

	@Override
	public String toString()
	{
		return "T_PartitionStateKey[" + value + "]";
	}
}
