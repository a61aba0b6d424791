/*
 * Wraps one int state code that is written as, and rebuilt from, a single byte; toString shows the
 * code inside brackets.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * T_ConnectionState.
 */
public class ConnectionState implements BinaryRecord
{
	/**
	 * Constructor
	 */
	public ConnectionState()
	{
		m_value = 0;
	}
	/**
	 * Constructor
	 * @param value Initial value.
	 */
	public ConnectionState( int value )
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
		// Casting keeps the low byte only, so 513 is written as 1.
		output.writeByte( (byte)m_value );
	}
	/**
	 * @see BinaryRecord#read(java.io.DataInput)
	 */
	@Override
	public void					read		( DataInput input )
	throws IOException
	{
		// Sign extension makes a written 240 read back as -16.
		m_value = input.readByte();
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String				toString	() { return "T_ConnectionState[" + m_value + "]"; }

	private int m_value;
};
