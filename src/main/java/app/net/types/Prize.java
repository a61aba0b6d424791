/*
 * Holds a prize as a 64-bit cash value followed by a ListCodec list of Ticket records. read and
 * write use that same fixed order.
 */
package app.net.types;

import protocol.BinaryRecord;
import app.protocol.io.ListCodec;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public final class Prize implements BinaryRecord {

	public Long cashValue;

	public List tickets;

	public Long getCashValue() {
		return this.cashValue;
	}

	public List getTickets() {
		return this.tickets;
	}

	@Override
	public void write(DataOutput out) throws IOException{
		// cashValue must be non-null, because writeLong unboxes it.
		out.writeLong(this.cashValue);
		ListCodec.writeSerializables(this.tickets, out);
	}
	@Override
	public void read(DataInput in) throws IOException{
		this.cashValue = in.readLong();
		// The element class passed in tells ListCodec which record type to build for each entry.
		this.tickets = ListCodec.readSerializables(Ticket.class, in);
	}

	@Override
	public String toString() {
		final StringBuffer s = new StringBuffer();
		s.append("T_Prize:\n");
		s.append("\tcashValue = ");
		s.append(this.cashValue);
		s.append("\n");
		s.append("\ttickets = ");
		s.append(this.tickets);
		s.append("\n");
		return s.toString();
	}
}
