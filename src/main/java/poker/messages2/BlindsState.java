/*
 * Keeps one int state code and moves it through BinaryRecord as a single byte in each direction,
 * defaulting to zero.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * T_BlindsState.
 */
public class BlindsState implements BinaryRecord
{
	/**
	 * Constructor
	 */
	public BlindsState()
	{
		m_value = 0;
	}
	/**
	 * Constructor
	 * @param value Initial value.
	 */
	public BlindsState( int value )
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
		// Writes the low 8 bits only, so 260 becomes 4.
		output.writeByte( (byte)m_value );
	}
	/**
	 * @see BinaryRecord#read(java.io.DataInput)
	 */
	@Override
	public void					read		( DataInput input )
	throws IOException
	{
		// The signed read turns a stored byte of 0x80 into -128.
		m_value = input.readByte();
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String				toString	() { return "T_BlindsState[" + m_value + "]"; }

	private int m_value;
};
