/*
 * Holds an int rank and writes it as one byte, reading it back sign-extended, so only ranks from
 * -128 to 127 round-trip unchanged.
 */
package poker.messages2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import protocol.BinaryRecord;

public class HandRank implements BinaryRecord {
	private int rank;

	public HandRank() {
		super();
		rank = 0;
	}
	
	public HandRank(int rank) {
		super();
		this.rank = rank;
	}

	public int getRank() {
		return rank;
	}

	@Override
	public void writeTo(DataOutput output) throws IOException {
		output.writeByte((byte) rank);
	}
	
	@Override
	public void readFrom(DataInput input) throws IOException {
		rank = (int) input.readByte();
	}
	
	@Override
	public String toString() {
		return "T_Rank[" + rank + "]";
	}
}
