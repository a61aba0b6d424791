/*
 * Wraps one integer code that travels on the wire as a single byte; write and read mirror each
 * other, and toString prints it as T_StartupType[n].
 */
package model2;

import protocol.BinaryRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StartupType
implements BinaryRecord
{
	// Constructors
	public StartupType()
	{
		this.value = 0;
	}
	
	public StartupType(int value)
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
	 * readByte sign-extends, so only values from -128 to 127 survive a round trip: 200 is written
	 * as byte 0xC8 and read back as -56.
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
		final String enumName = "T_StartupType";
		return enumName + "[" + value + "]";
	}
}
