/*
 * Holds an optional cash amount and a list of short values, written as a presence byte, an
 * eight-byte long, and the list in ListCodec's short encoding.
 */
package model2;

import app.protocol.io.ListCodec;
import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public final class PrizeListPrize implements BinaryRecord
{
	public Long cashValue;
	public List tickets;

	public Long getCashValue()
		{ return cashValue; }

	public List getTickets()
		{ return tickets; }

	@Override
	public void write(DataOutput out) throws IOException
	{
		// The presence byte is always 1, so a null cashValue throws NullPointerException instead
		// of being written as absent; read treats any other byte as absent.
		out.writeByte(1);
		out.writeLong(cashValue);
		ListCodec.writeShorts(tickets, out);
	}

	@Override
	public void read(DataInput in) throws IOException
	{
		if (in.readByte() == 1)
			cashValue = in.readLong();

		tickets = ListCodec.readShorts(in);
	}

	@Override
	public String toString()
	{
		StringBuffer buf = new StringBuffer();

		buf.append("T_PrizeListPrize:\n");
		buf.append("\tcashValue = ");
		buf.append(cashValue);
		buf.append("\n");
		buf.append("\ttickets = ");
		buf.append(tickets);
		buf.append("\n");

		return buf.toString();
	}
}
