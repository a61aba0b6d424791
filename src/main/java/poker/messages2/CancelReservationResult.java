/*
 * Represents one int result code, sent and received as a single byte through BinaryRecord, and
 * zero by default.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * T_CancelReservationResult.
 */
public class CancelReservationResult implements BinaryRecord
{
	/**
	 * Constructor
	 */
	public CancelReservationResult()
	{
		m_value = 0;
	}
	/**
	 * Constructor
	 * @param value Initial value.
	 */
	public CancelReservationResult( int value )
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
		// Anything outside one byte loses its high bits; 512 is written as 0.
		output.writeByte( (byte)m_value );
	}
	/**
	 * @see BinaryRecord#read(java.io.DataInput)
	 */
	@Override
	public void					read		( DataInput input )
	throws IOException
	{
		// Signed read: a byte written from 129 returns as -127, so codes above 127 do not
		// round-trip.
		m_value = input.readByte();
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String				toString	() { return "T_CancelReservationResult[" + m_value + "]"; }

	private int m_value;
};
