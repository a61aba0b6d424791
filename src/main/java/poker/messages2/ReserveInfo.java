/*
 * Serializes a participant index, a nested ReserveChipsOptions record and an int timeLeft, in that
 * order, reading each back in the same sequence.
 */
package poker.messages2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import protocol.BinaryRecord;

public final class ReserveInfo implements BinaryRecord {
	
	public ReserveInfo() {
		super();
	}
	
	public ReserveInfo(DataInput input) throws IOException {
		super();
		if (input != null) readFrom(input);
	}
	
	public ReserveChipsOptions getOptions() { return options; }
	
	@Override
	public void writeTo(DataOutput output) throws IOException {
		// Delegates to the nested records first, so the int timeLeft always follows the full
		// options encoding; all three fields must be non-null.
		participantIndex.writeTo(output);
		options.writeTo(output);
		output.writeInt(timeLeft.intValue());
	}
	
	@Override
	public void readFrom(DataInput input) throws IOException {
		participantIndex = new ParticipantIndex(input);
		// The ReserveChipsOptions stream constructor reads the whole nested record here, leaving
		// the stream positioned at timeLeft.
		options = new ReserveChipsOptions(input);
		timeLeft = input.readInt();
	}
	
	@Override
	public String toString() { 	
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("T_ReserveInfo:\n");
		buffer.append("\tparticipantIndex = ");
		buffer.append(participantIndex);
		buffer.append("\n");
		buffer.append("\toptions = ");
		buffer.append(options);
		buffer.append("\n");
		buffer.append("\ttimeLeft = ");
		buffer.append(timeLeft);
		buffer.append("\n");
		
		return buffer.toString();
	}
	
	public ParticipantIndex participantIndex;
	public ReserveChipsOptions options;
	public Integer timeLeft;
}
