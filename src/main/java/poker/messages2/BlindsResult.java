/*
 * Encodes one int blinds result code as a single byte for binary messages, starting at zero when
 * built without a value.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * T_BlindsResult.
 */
public class BlindsResult implements BinaryRecord
{
	/**
	 * Constructor
	 */
	public BlindsResult()
	{
		m_value = 0;
	}
	/**
	 * Constructor
	 * @param value Initial value.
	 */
	public BlindsResult( int value )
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
		// Higher bits are discarded; 1000 goes out as the byte 0xE8, which reads back as -24.
		output.writeByte( (byte)m_value );
	}
	/**
	 * @see BinaryRecord#read(java.io.DataInput)
	 */
	@Override
	public void					read		( DataInput input )
	throws IOException
	{
		// Reads a signed byte into the int.
		m_value = input.readByte();
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String				toString	() { return "T_BlindsResult[" + m_value + "]"; }

	private int m_value;
};
