/*
 * Holds one int code that is written to and read back from a binary stream as a single byte,
 * defaulting to zero.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * T_BettingAction.
 */
public class BettingAction implements BinaryRecord
{
	/**
	 * Constructor
	 */
	public BettingAction()
	{
		m_value = 0;
	}
	/**
	 * Constructor
	 * @param value Initial value.
	 */
	public BettingAction( int value )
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
		// The cast keeps only the low 8 bits, so 300 is sent as 44.
		output.writeByte( (byte)m_value );
	}
	/**
	 * @see BinaryRecord#read(java.io.DataInput)
	 */
	@Override
	public void					read		( DataInput input )
	throws IOException
	{
		// readByte sign-extends, so a code written from 200 reads back as -56; only -128..127
		// survive a round trip unchanged.
		m_value = input.readByte();
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String				toString	() { return "T_BettingAction[" + m_value + "]"; }

	private int m_value;
};
