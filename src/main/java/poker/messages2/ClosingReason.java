/*
 * Encodes a single int reason code as one byte in binary messages, with zero as the default value.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * T_ClosingReason.
 */
public class ClosingReason implements BinaryRecord
{
	/**
	 * Constructor
	 */
	public ClosingReason()
	{
		m_value = 0;
	}
	/**
	 * Constructor
	 * @param value Initial value.
	 */
	public ClosingReason( int value )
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
		// A value such as 270 loses its high bits and is written as 14.
		output.writeByte( (byte)m_value );
	}
	/**
	 * @see BinaryRecord#read(java.io.DataInput)
	 */
	@Override
	public void					read		( DataInput input )
	throws IOException
	{
		// readByte yields a signed result, limiting round-tripped codes to -128..127.
		m_value = input.readByte();
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String				toString	() { return "T_ClosingReason[" + m_value + "]"; }

	private int m_value;
};
