/*
 * Carries a single int result code through BinaryRecord as one byte on the wire; a new instance
 * holds zero.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * T_BettingActionResult.
 */
public class BettingActionResult implements BinaryRecord
{
	/**
	 * Constructor
	 */
	public BettingActionResult()
	{
		m_value = 0;
	}
	/**
	 * Constructor
	 * @param value Initial value.
	 */
	public BettingActionResult( int value )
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
		// Values above 127 or below -128 do not fit in one signed byte; only their low byte is
		// written, for example 256 becomes 0.
		output.writeByte( (byte)m_value );
	}
	/**
	 * @see BinaryRecord#read(java.io.DataInput)
	 */
	@Override
	public void					read		( DataInput input )
	throws IOException
	{
		// The byte is sign-extended into the int, so byte 0xFF reads as -1.
		m_value = input.readByte();
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String				toString	() { return "T_BettingActionResult[" + m_value + "]"; }

	private int m_value;
};
