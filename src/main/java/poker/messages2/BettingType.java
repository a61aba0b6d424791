/*
 * Represents one int type code that is encoded as a single byte in binary messages and is zero
 * after the no-argument constructor.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * T_BettingType.
 */
public class BettingType implements BinaryRecord
{
	/**
	 * Constructor
	 */
	public BettingType()
	{
		m_value = 0;
	}
	/**
	 * Constructor
	 * @param value Initial value.
	 */
	public BettingType( int value )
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
		// The narrowing cast drops higher bits; 511 leaves only its low byte 0xFF, which reads
		// back as -1.
		output.writeByte( (byte)m_value );
	}
	/**
	 * @see BinaryRecord#read(java.io.DataInput)
	 */
	@Override
	public void					read		( DataInput input )
	throws IOException
	{
		// Replaces the held value with the next stream byte, taken as signed.
		m_value = input.readByte();
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String				toString	() { return "T_BettingType[" + m_value + "]"; }

	private int m_value;
};
