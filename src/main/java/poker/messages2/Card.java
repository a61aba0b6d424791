/*
 * Wraps one card byte held as a boxed Byte; write and read move it as exactly one byte, and
 * toString prints a labeled multi-line form.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * T_Card.
 */
public final class Card implements BinaryRecord
{
	/**
	 * Constructor
	 */
	public Card()
	{
	}
	/**
	 * Constructor
	 * @param card value for card.
	 */
	public Card( Byte card )
	{
		this.card = card;
	}
	/**
	 * Getter for card.
	 */
	public Byte						getCard			() { return card; }
	/**
	 * @see BinaryRecord#write(java.io.DataOutput)
	 */
	@Override
	public void						write			( DataOutput output )
	throws IOException
	{
		// card must be non-null here, since byteValue is called on it.
		output.writeByte( card.byteValue() );
	}
	/**
	 * @see BinaryRecord#read(java.io.DataInput)
	 */
	@Override
	public void						read			( DataInput input )
	throws IOException
	{
		// The byte read is autoboxed into a Byte, replacing any previous card.
		card = input.readByte();
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String					toString		()
	{
		StringBuffer result = new StringBuffer();
		result.append( "T_Card:\n" );
		result.append( "\tcard = " ); result.append( card ); result.append( "\n" );
		return result.toString();
	}

	/**
	 * A value.
	 */
	public Byte card;
};
