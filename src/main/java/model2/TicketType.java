/*
 * Wraps a ticket type's integer id, encoded as exactly four big-endian bytes. Passing a null
 * DataInput to the constructor leaves id null instead of reading.
 */
package model2;

import protocol.BinaryRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TicketType
implements BinaryRecord
{
	// Constructors
	public TicketType()
	{
	}

	public TicketType(DataInput datainput)
	throws IOException
	{
		if(datainput != null)
		{
			read(datainput);
		}
	}

	// Properties
	public Integer id;

	// Methods
	public Integer getId()
	{
		return this.id;
	}

	/**
	 * id must be non-null, because unboxing a null id throws NullPointerException and then nothing
	 * is written.
	 */
	@Override
	public void write(DataOutput dataoutput)
	throws IOException
	{
		// Write properties
		dataoutput.writeInt(id);
	}

	@Override
	public void read(DataInput datainput)
	throws IOException
	{
		// Read properties
		id = datainput.readInt();
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("T_TicketType:\n");
		buffer.append("\tid = ");
		buffer.append(id);
		buffer.append("\n");

		return buffer.toString();
	}
}
