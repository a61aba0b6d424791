/*
 * Groups a blinds type code, a live credit amount and an optional dead amount, written as one type
 * byte, the live amount, a presence byte, then the dead amount only when present. The stream
 * constructor parses at once; the no-argument one leaves all fields null.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * T_BlindsInfo.
 */
public final class BlindsInfo implements BinaryRecord
{
	/**
	 * Constructor
	 */
	public BlindsInfo()
	{
	}
	/**
	 * Constructor
	 * @param input Input stream to parse.
	 */
	public BlindsInfo( DataInput input )
	throws IOException
	{
		// A null input skips parsing.
		if ( input != null ) read( input );
	}
	/**
	 * Getter for type.
	 */
	public BlindsType				getType			() { return type; }
	/**
	 * Getter for liveAmount.
	 */
	public Credits					getLiveAmount	() { return liveAmount; }
	/**
	 * Getter for deadAmount.
	 */
	public Credits					getDeadAmount	() { return deadAmount; }
	/**
	 * @see BinaryRecord#write(java.io.DataOutput)
	 */
	@Override
	public void						write			( DataOutput output )
	throws IOException
	{
		// type and liveAmount must be set before writing; only deadAmount may be null.
		output.writeByte( type.getValue() );
		liveAmount.write( output );
		// The flag byte lets read know whether a dead amount follows.
		output.writeByte( deadAmount != null ? 1 : 0 );
		if ( deadAmount != null )
			deadAmount.write( output );
	}
	/**
	 * @see BinaryRecord#read(java.io.DataInput)
	 */
	@Override
	public void						read			( DataInput input )
	throws IOException
	{
		type		= new BlindsType( input.readByte() );
		liveAmount	= new Credits( input );
		// Only a flag of exactly 1 reads a dead amount; any other byte is taken as absent.
		if ( input.readByte() == 1 )
		{
			deadAmount = new Credits( input );
		}
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String					toString		()
	{
		StringBuffer result = new StringBuffer();
		result.append( "T_BlindsInfo:\n" );
		result.append( "\ttype = " ); result.append( type ); result.append( "\n" );
		result.append( "\tliveAmount = " ); result.append( liveAmount ); result.append( "\n" );
		result.append( "\tdeadAmount = " ); result.append( deadAmount ); result.append( "\n" );
		return result.toString();
	}

	/**
	 * A value.
	 */
	public BlindsType type;
	/**
	 * A value.
	 */
	public Credits liveAmount;
	/**
	 * A value.
	 */
	public Credits deadAmount;
};
