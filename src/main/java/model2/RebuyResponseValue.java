package model2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Holds one int code that is written and read as a single byte through the BinaryRecord methods.
 */
public class RebuyResponseValue implements BinaryRecord
{
	private int value;

	public RebuyResponseValue()
	{
		this.value = 0;
	}

	public RebuyResponseValue(int _value)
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
		// Only the low eight bits survive, so 300 is written as 44 and read back as 44.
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
		return "T_RebuyResponseValue[" + value + "]";
	}
}
