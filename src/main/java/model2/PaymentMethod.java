/*
 * Holds one int code that is written and read as a single byte through the BinaryRecord methods.
 */
package model2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PaymentMethod implements BinaryRecord
{
	private int value;

	public PaymentMethod()
	{
		this.value = 0;
	}

	public PaymentMethod(int _value)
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
		// Only the low eight bits are kept and read sign-extends them, so 128 comes back as -128.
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
		return "T_PaymentMethod[" + value + "]";
	}
}
