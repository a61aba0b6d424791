/*
 * Groups a list of TicketPrizeMapping records with a list of PrizeListPrize records, each encoded
 * by ListCodec one after the other with no field markers, so read must decode them in the order
 * write emits them.
 */
package model2;

import app.protocol.io.ListCodec;
import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public final class PrizeList implements BinaryRecord
{
	public List ticketMapping;
	public List prizes;

	public PrizeList() {}

	/**
	 * A null input leaves both lists null; a non-null one is read from immediately.
	 */
	public PrizeList(DataInput in) throws IOException
	{
		if (in != null)
			read(in);
	}

	public List getTicketMapping()
		{ return ticketMapping; }

	public List getPrizes()
		{ return prizes; }

	@Override
	public void write(DataOutput out) throws IOException
	{
		ListCodec.writeSerializables(ticketMapping, out);
		ListCodec.writeSerializables(prizes, out);
	}

	@Override
	public void read(DataInput in) throws IOException
	{
		ticketMapping = ListCodec.readSerializables(TicketPrizeMapping.class, in);
		prizes = ListCodec.readSerializables(PrizeListPrize.class, in);
	}

	@Override
	public String toString()
	{
		StringBuffer buf = new StringBuffer();

		buf.append("T_PrizeList:\n");
		buf.append("\tticketMapping = ");
		buf.append(ticketMapping);
		buf.append("\n");
		buf.append("\tprizes = ");
		buf.append(prizes);
		buf.append("\n");

		return buf.toString();
	}
}
