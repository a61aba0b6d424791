/*
 * Pairs a required small credit amount with an optional big amount: write emits the small amount,
 * a presence byte, then the big amount only when it exists, and read mirrors that order. Building
 * from a stream parses immediately.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * T_BringInInfo.
 */
public final class BringInInfo implements BinaryRecord
{
	/**
	 * Constructor
	 */
	public BringInInfo()
	{
	}
	/**
	 * Constructor
	 * @param input Input stream to parse.
	 */
	public BringInInfo( DataInput input )
	throws IOException
	{
		// With null input nothing is read and both amounts stay null.
		if ( input != null ) read( input );
	}
	/**
	 * Getter for smallAmount.
	 */
	public Credits					getSmallAmount	() { return smallAmount; }
	/**
	 * Getter for bigAmount.
	 */
	public Credits					getBigAmount	() { return bigAmount; }
	/**
	 * @see BinaryRecord#write(java.io.DataOutput)
	 */
	@Override
	public void						write			( DataOutput output )
	throws IOException
	{
		// smallAmount must be non-null; it is always written.
		smallAmount.write( output );
		// Flag 1 announces a following big amount, 0 its absence.
		output.writeByte( bigAmount != null ? 1 : 0 );
		if ( bigAmount != null )
			bigAmount.write( output );
	}
	/**
	 * @see BinaryRecord#read(java.io.DataInput)
	 */
	@Override
	public void						read			( DataInput input )
	throws IOException
	{
		smallAmount = new Credits( input );
		// Only a flag equal to 1 makes read consume the big amount.
		if ( input.readByte() == 1 )
		{
			bigAmount = new Credits( input );
		}
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String					toString		()
	{
		StringBuffer result = new StringBuffer();
		result.append( "T_BringInInfo:\n" );
		result.append( "\tsmallAmount = " ); result.append( smallAmount ); result.append( "\n" );
		result.append( "\tbigAmount = " ); result.append( bigAmount ); result.append( "\n" );
		return result.toString();
	}

	/**
	 * A value.
	 */
	public Credits smallAmount;
	/**
	 * A value.
	 */
	public Credits bigAmount;
};
