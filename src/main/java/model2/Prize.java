/*
 * Holds a cash amount and a list of Ticket records, written as an eight-byte long followed by the
 * list in ListCodec's format; read decodes them in the same order.
 */
package model2;

import app.protocol.io.ListCodec;
import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public final class Prize implements BinaryRecord
{
	public Long cashValue;
	public List tickets;

	public Prize() {}

	/**
	 * Passing null skips reading and leaves both fields null.
	 */
	public Prize(DataInput in) throws IOException
	{
		if (in != null)
			read(in);
	}

	public Long getCashValue()
		{ return cashValue; }

	public List getTickets()
		{ return tickets; }

	@Override
	public void write(DataOutput out) throws IOException
	{
		// cashValue has no presence byte, so it must be non-null here.
		out.writeLong(cashValue);
		ListCodec.writeSerializables(tickets, out);
	}

	@Override
	public void read(DataInput in) throws IOException
	{
		cashValue = in.readLong();
		tickets = ListCodec.readSerializables(Ticket.class, in);
	}

	@Override
	public String toString()
	{
		StringBuffer buf = new StringBuffer();

		buf.append("T_Prize:\n");
		buf.append("\tcashValue = ");
		buf.append(cashValue);
		buf.append("\n");
		buf.append("\ttickets = ");
		buf.append(tickets);
		buf.append("\n");

		return buf.toString();
	}
}
