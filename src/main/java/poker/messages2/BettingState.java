/*
 * Wraps a single int state code for binary messages; write and read move it as one byte, and
 * toString shows it in brackets for logs.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * T_BettingState.
 */
public class BettingState implements BinaryRecord
{
	/**
	 * Constructor
	 */
	public BettingState()
	{
		m_value = 0;
	}
	/**
	 * Constructor
	 * @param value Initial value.
	 */
	public BettingState( int value )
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
		// Only the low 8 bits reach the stream, so 258 is sent as 2.
		output.writeByte( (byte)m_value );
	}
	/**
	 * @see BinaryRecord#read(java.io.DataInput)
	 */
	@Override
	public void					read		( DataInput input )
	throws IOException
	{
		// Sign extension means a code of 128 becomes -128 when read back.
		m_value = input.readByte();
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String				toString	() { return "T_BettingState[" + m_value + "]"; }

	private int m_value;
};
