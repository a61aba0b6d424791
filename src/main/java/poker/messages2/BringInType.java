/*
 * Holds a single int bring-in type code and serializes it as one byte; the no-argument constructor
 * leaves it zero.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * T_BringInType.
 */
public class BringInType implements BinaryRecord
{
	/**
	 * Constructor
	 */
	public BringInType()
	{
		m_value = 0;
	}
	/**
	 * Constructor
	 * @param value Initial value.
	 */
	public BringInType( int value )
	{
		m_value = value;
	}
	/**
	 * Getter for the value.
	 */
	public int					getValue	() { return m_value; }
	/**
	 * @see BinaryRecord#write(java.io.DataOutput)
	 */
	@Override
	public void					write		( DataOutput output )
	throws IOException
	{
		// The cast truncates to 8 bits, so 384 is written as the byte 0x80.
		output.writeByte( (byte)m_value );
	}
	/**
	 * @see BinaryRecord#read(java.io.DataInput)
	 */
	@Override
	public void					read		( DataInput input )
	throws IOException
	{
		// That byte reads back sign-extended, so it arrives as -128.
		m_value = input.readByte();
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String				toString	() { return "T_BringInType[" + m_value + "]"; }

	private int m_value;
};
