/*
 * Describes a ticket as a TicketType, a text description and a long value. These are encoded as
 * the type's four-byte id, a length-prefixed modified-UTF-8 string, then eight bytes. The
 * DataInput constructor decodes straight away unless handed null, which lets TicketPrizeMapping
 * build one inline while reading.
 */
package model2;

import protocol.BinaryRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class Ticket
implements BinaryRecord
{
	// Constructors
	public Ticket()
	{
	}

	public Ticket(DataInput datainput)
	throws IOException
	{
		if(datainput != null)
		{
			read(datainput);
		}
	}

	// Properties
	public TicketType type;
	public String description;
	public Long value;

	// Methods
	public TicketType getType()
	{
		return this.type;
	}
	public String getDescription()
	{
		return this.description;
	}
	public Long getValue()
	{
		return this.value;
	}

	/**
	 * All three fields must be non-null. The type is written first, so its four-byte id leads the
	 * record.
	 */
	@Override
	public void write(DataOutput dataoutput)
	throws IOException
	{
		// Write properties
		type.write(dataoutput);
		dataoutput.writeUTF(description);
		dataoutput.writeLong(value);
	}

	@Override
	public void read(DataInput datainput)
	throws IOException
	{
		// Read properties
		type = new TicketType(datainput);
		description = datainput.readUTF();
		value = datainput.readLong();
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("T_Ticket:\n");
		buffer.append("\ttype = ");
		buffer.append(type);
		buffer.append("\n");
		buffer.append("\tdescription = ");
		buffer.append(description);
		buffer.append("\n");
		buffer.append("\tvalue = ");
		buffer.append(value);
		buffer.append("\n");

		return buffer.toString();
	}
}
