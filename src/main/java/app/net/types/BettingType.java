/*
 * Wraps a betting type code that travels as a single byte.
 */
package app.net.types;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class BettingType implements BinaryRecord {

	private int bettingType;

	public BettingType() {
		this.bettingType = 0;
	}

	public BettingType(int bettingType) {
		this.bettingType = bettingType;
	}

	public int getBettingType() {
		return this.bettingType;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeByte((byte) this.bettingType);

	}
	@Override
	public void read(DataInput in) throws IOException {
		// readByte is signed, so only values from -128 to 127 round-trip; for example 200 is
		// written as 0xC8 and read back as -56.
		this.bettingType = in.readByte();

	}

	@Override
	public String toString() {
		return "T_BettingType[" + this.bettingType + "]";
	}
}
