/*
 * Encodes one winning share as a participant byte, a pot index int, a Credits amount, a pot type
 * code byte and a split-pot flag, with readFrom mirroring that order exactly.
 */
package poker.messages2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import protocol.BinaryRecord;

public final class PotWinnerData implements BinaryRecord {
	
	public Byte getParticipantIndex() {return participantIndex;}
	public Integer getPotIndex() {return potIndex;}
	public Credits getWinAmount() {return winAmount;}
	public PotType getPotType() {return potType;}
	/**
	 * Returns the Boolean field, which is null until set or read.
	 */
	public Boolean isSplitPot() {return isSplitPot;}
	
	@Override
	public void writeTo(DataOutput output) throws IOException {
		// participantIndex is a Byte, so it takes exactly one byte; all five fields must be
		// non-null here, or unboxing or the method calls throw NullPointerException.
		output.writeByte(participantIndex.byteValue());
		output.writeInt(potIndex.intValue());
		winAmount.write(output);
		output.writeByte(potType.getCode());
		output.writeBoolean(isSplitPot);
	}
	
	@Override
	public void readFrom(DataInput input) throws IOException {
		participantIndex = input.readByte();
		potIndex = input.readInt();
		winAmount = new Credits(input);
		// The pot type byte is sign-extended to int before constructing PotType.
		potType = new PotType((int)input.readByte());
		isSplitPot = input.readBoolean();
	}
	
	@Override
	public String toString() { 	
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("T_Result:\n");
		buffer.append("\tparticipantIndex = ");
		buffer.append(participantIndex);
		buffer.append("\n");
		buffer.append("\tpotIndex = ");
		buffer.append(potIndex);
		buffer.append("\n");
		buffer.append("\twinAmount = ");
		buffer.append(winAmount);
		buffer.append("\n");
		buffer.append("\tpotType = ");
		buffer.append(potType);
		buffer.append("\n");
		buffer.append("\tisSplitPot = ");
		buffer.append(isSplitPot);
		buffer.append("\n");
		
		return buffer.toString();
	}
	
	public Byte participantIndex;
	public Integer potIndex;
	public Credits winAmount;
	public PotType potType;
	public Boolean isSplitPot;
}
