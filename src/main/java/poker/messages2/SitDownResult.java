/*
 * Holds an int result and transfers it as one byte, so writeTo followed by readFrom returns the
 * same value only for -128 through 127.
 */
package poker.messages2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import protocol.BinaryRecord;

public class SitDownResult implements BinaryRecord {
	private int result;

	public SitDownResult() {
		super();
		result = 0;
	}
	
	public SitDownResult(int result) {
		super();
		this.result = result;
	}

	public int getResult() {
		return result;
	}

	@Override
	public void writeTo(DataOutput output) throws IOException {
		// Bits above the low eight are dropped.
		output.writeByte((byte) result);
	}
	
	@Override
	public void readFrom(DataInput input) throws IOException {
		result = (int) input.readByte();
	}
	
	@Override
	public String toString() {
		return "T_SitDownResult[" + result + "]";
	}
}
