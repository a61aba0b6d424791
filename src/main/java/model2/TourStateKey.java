/*
 * Wraps an integer tour-state code sent as one byte; write and read mirror each other.
 * TourDynamicState builds one straight from a read byte through the int constructor.
 */
package model2;

import protocol.BinaryRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class TourStateKey
implements BinaryRecord
{
	// Constructors
	public TourStateKey()
	{
		this.value = 0;
	}
	
	public TourStateKey(int value)
	{
		this.value = value;
	}

	// Properties
	private int value;
	
	// Methods
	public int getValue()
	{
		return value;
	}
	
	@Override
	public void write(DataOutput dataoutput)
	throws IOException
	{
		// Write properties
		dataoutput.writeByte(value);
	}
	
	/**
	 * readByte sign-extends, so a written 130 arrives as -126, and only -128..127 round-trips.
	 */
	@Override
	public void read(DataInput datainput)
	throws IOException
	{
		// Read properties
		value = datainput.readByte();
	}

	@Override
	public String toString()
	{
		final String enumName = "T_TourStateKey";
		return enumName + "[" + value + "]";
	}
}
