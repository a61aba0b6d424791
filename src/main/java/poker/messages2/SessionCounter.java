/*
 * Wraps a Long counter written and read as one eight-byte long; the stream constructor decodes it
 * at once unless input is null.
 */
package poker.messages2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import protocol.BinaryRecord;

public final class SessionCounter implements BinaryRecord {
	
	public SessionCounter() {
		super();
	}
	
	public SessionCounter(DataInput input) throws IOException {
		super();
		if (input != null) readFrom(input);
	}

	public Long getCounter() { return counter; }

	@Override
	public void writeTo(DataOutput output) throws IOException {
		// Unboxing throws NullPointerException if counter was never set or read.
		output.writeLong(counter.longValue());
	}

	@Override
	public void readFrom(DataInput input) throws IOException {
		counter = input.readLong();
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append("T_SessionCounter:\n");
		buffer.append("\tcounter = ");
		buffer.append(counter);
		buffer.append("\n");

		return buffer.toString();
	}

	public Long counter;
}
