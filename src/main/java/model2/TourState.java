/*
 * Combines a PlayerTourState with a TourDynamicState, encoding the player part first and the
 * dynamic part directly after it with no separator. The DataInput constructor decodes immediately
 * unless given null. read must build the parts in write's order, because nothing in the stream
 * marks where the first part ends.
 */
package model2;

import protocol.BinaryRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TourState
implements BinaryRecord
{
	// Constructors
	public TourState()
	{
	}

	public TourState(DataInput datainput)
	throws IOException
	{
		if(datainput != null)
		{
			read(datainput);
		}
	}

	// Properties
	public PlayerTourState myState;
	public TourDynamicState dynamicState;

	// Methods
	public PlayerTourState getMyState()
	{
		return this.myState;
	}
	public TourDynamicState getDynamicState()
	{
		return this.dynamicState;
	}

	/**
	 * Both parts must be non-null; a null part throws NullPointerException when its write is
	 * called.
	 */
	@Override
	public void write(DataOutput dataoutput)
	throws IOException
	{
		// Write properties
		myState.write(dataoutput);
		dynamicState.write(dataoutput);
	}

	@Override
	public void read(DataInput datainput)
	throws IOException
	{
		// Read properties
		myState = new PlayerTourState(datainput);
		dynamicState = new TourDynamicState(datainput);
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("T_TourState:\n");
		buffer.append("\tmyState = ");
		buffer.append(myState);
		buffer.append("\n");
		buffer.append("\tdynamicState = ");
		buffer.append(dynamicState);
		buffer.append("\n");

		return buffer.toString();
	}
}
