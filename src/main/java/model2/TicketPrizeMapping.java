/*
 * Links a short id to a Ticket by writing two bytes for the id and then the ticket's own encoding;
 * read follows that same order.
 */
package model2;

import protocol.BinaryRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TicketPrizeMapping
implements BinaryRecord
{
	// Properties
	public Short id;
	public Ticket ticket;

	// Methods
	public Short getId()
	{
		return this.id;
	}
	public Ticket getTicket()
	{
		return this.ticket;
	}

	/**
	 * Both fields must be non-null. A null id fails on shortValue before anything is written, and
	 * a null ticket fails after the id's two bytes are out.
	 */
	@Override
	public void write(DataOutput dataoutput)
	throws IOException
	{
		// Write properties
		dataoutput.writeShort(id.shortValue());
		ticket.write(dataoutput);
	}

	@Override
	public void read(DataInput datainput)
	throws IOException
	{
		// Read properties
		id = datainput.readShort();
		ticket = new Ticket(datainput);
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("T_TicketPrizeMapping:\n");
		buffer.append("\tid = ");
		buffer.append(id);
		buffer.append("\n");
		buffer.append("\tticket = ");
		buffer.append(ticket);
		buffer.append("\n");

		return buffer.toString();
	}
}
