/*
 * Stores one int round code and serializes it as exactly one byte, so a record always occupies a
 * single byte in a message.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * T_BettingRound.
 */
public class BettingRound implements BinaryRecord
{
	/**
	 * Constructor
	 */
	public BettingRound()
	{
		m_value = 0;
	}
	/**
	 * Constructor
	 * @param value Initial value.
	 */
	public BettingRound( int value )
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
		// Truncates to the low 8 bits; 257 is written as 1.
		output.writeByte( (byte)m_value );
	}
	/**
	 * @see BinaryRecord#read(java.io.DataInput)
	 */
	@Override
	public void					read		( DataInput input )
	throws IOException
	{
		// Reads one signed byte, giving values from -128 to 127.
		m_value = input.readByte();
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String				toString	() { return "T_BettingRound[" + m_value + "]"; }

	private int m_value;
};
