/*
 * Holds a ticket's type, description and value and moves them through a binary stream. write emits
 * the type record, a UTF string and a long in that order, and read consumes the same order, so the
 * two methods must change together.
 */
package app.net.types;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class Ticket implements BinaryRecord {
	public TicketType type;
	public String description;
	public Long value;

	public Ticket () {

	}


	public TicketType getType()
	{
		return type;
	}

	public String getDescription()
	{
		return description;
	}

	public Long getValue()
	{
		return value;
	}

	@Override
	public void write(DataOutput output) throws IOException {
		// Every field must be set: write fails on a null type or description, and on a null value
		// when longValue unboxes it.
		type.write( output );
		output.writeUTF( description );
		output.writeLong( value.longValue() );
	}

	@Override
	public void read(DataInput input) throws IOException {
		type = new TicketType ( input );
		description = input.readUTF();
		value = input.readLong();
	}
    
	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();

		s.append("T_Ticket:\n");
		s.append("\ttype = ");s.append(type);s.append("\n");
		s.append("\tdescription = ");s.append(description);s.append("\n");
		s.append("\tvalue = ");s.append(value);s.append("\n");

		return s.toString();
	}
}
