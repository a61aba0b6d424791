package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * T_Credits.
 */
public final class Credits implements BinaryRecord
{
	/**
	 * Constructor
	 */
	public Credits()
	{
	}
	/**
	 * Constructor
	 * @param amount value for amount.
	 */
	public Credits( Long amount )
	{
		this.amount = amount;
	}
	/**
	 * Constructor
	 * @param input Input stream to parse.
	 */
	public Credits( DataInput input )
	throws IOException
	{
		// Null input leaves amount null, and write() would then throw on unboxing.
		if ( input != null ) read( input );
	}
	/**
	 * Getter for amount.
	 */
	public Long						getAmount		() { return amount; }
	/**
	 * @see BinaryRecord#write(java.io.DataOutput)
	 */
	@Override
	public void						write			( DataOutput output )
	throws IOException
	{
		// amount is unboxed, so it must be non-null. DataOutput writes the long as 8 bytes, high
		// byte first.
		output.writeLong( amount );
	}
	/**
	 * @see BinaryRecord#read(java.io.DataInput)
	 */
	@Override
	public void						read			( DataInput input )
	throws IOException
	{
		amount = input.readLong();
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String					toString		()
	{
		StringBuffer result = new StringBuffer();
		result.append( "T_Credits:\n" );
		result.append( "\tamount = " ); result.append( amount ); result.append( "\n" );
		return result.toString();
	}

	/**
	 * A value.
	 */
	public Long amount;
};
