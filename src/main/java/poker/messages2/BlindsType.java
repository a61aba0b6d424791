/*
 * Holds a one-byte type code; BlindsInfo writes its value directly with writeByte and rebuilds it
 * from readByte through the int constructor, without calling these methods.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * T_BlindsType.
 */
public class BlindsType implements BinaryRecord
{
	/**
	 * Constructor
	 */
	public BlindsType()
	{
		m_value = 0;
	}
	/**
	 * Constructor
	 * @param value Initial value.
	 */
	public BlindsType( int value )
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
		// Keeps only the low byte, so 256 is written as 0.
		output.writeByte( (byte)m_value );
	}
	/**
	 * @see BinaryRecord#read(java.io.DataInput)
	 */
	@Override
	public void					read		( DataInput input )
	throws IOException
	{
		// Signed read: a byte written from 255 becomes -1.
		m_value = input.readByte();
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String				toString	() { return "T_BlindsType[" + m_value + "]"; }

	private int m_value;
};
