/*
 * Stores one int result code that crosses the wire as a single byte and is zero until set.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * T_ChangeCardsResult.
 */
public class ChangeCardsResult implements BinaryRecord
{
	/**
	 * Constructor
	 */
	public ChangeCardsResult()
	{
		m_value = 0;
	}
	/**
	 * Constructor
	 * @param value Initial value.
	 */
	public ChangeCardsResult( int value )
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
		// Narrowing to byte drops bits above the lowest eight; 264 is sent as 8.
		output.writeByte( (byte)m_value );
	}
	/**
	 * @see BinaryRecord#read(java.io.DataInput)
	 */
	@Override
	public void					read		( DataInput input )
	throws IOException
	{
		// Bytes 0x80 to 0xFF read back as negatives, -128 to -1.
		m_value = input.readByte();
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String				toString	() { return "T_ChangeCardsResult[" + m_value + "]"; }

	private int m_value;
};
