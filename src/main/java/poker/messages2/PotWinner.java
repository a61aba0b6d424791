/*
 * Serializes a participant index followed by two ints, tie then win, with readFrom constructing a
 * ParticipantIndex from the stream and then reading the ints in the same order.
 */
package poker.messages2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import protocol.BinaryRecord;

/**
 * Has only the implicit no-argument constructor, so all three fields are null until set or read;
 * writeTo unboxes tie and win and throws NullPointerException if either is null.
 */
public final class PotWinner implements BinaryRecord {
	
	public ParticipantIndex getParticipantIndex() {return participantIndex;}
	public Integer getTie() {return tie;}
	public Integer getWin() {return win;}
	
	@Override
	public void writeTo(DataOutput output) throws IOException {
		participantIndex.writeTo(output);
		output.writeInt(tie.intValue());
		output.writeInt(win.intValue());
	}
	
	@Override
	public void readFrom(DataInput input) throws IOException {
		participantIndex = new ParticipantIndex(input);
		tie = input.readInt();
		win = input.readInt();
	}
	
	@Override
	public String toString() { 	
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("T_AllInProbabilityInfo:\n");
		buffer.append("\tparticipantIndex = ");
		buffer.append(participantIndex);
		buffer.append("\n");
		buffer.append("\ttie = ");
		buffer.append(tie);
		buffer.append("\n");
		buffer.append("\twin = ");
		buffer.append(win);
		buffer.append("\n");
		
		return buffer.toString();
	}
	
	public ParticipantIndex participantIndex;
	public Integer tie;
	public Integer win;
}
