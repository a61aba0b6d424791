/*
 * Wraps an int result code as a single-byte BinaryRecord; the argument constructor stores it
 * unchecked, and only values that fit a signed byte survive writeTo followed by readFrom.
 */
package poker.messages2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import protocol.BinaryRecord;

public class SeatCode implements BinaryRecord {
	private int result;

	public SeatCode() {
		super();
		result = 0;
	}
	
	public SeatCode(int result) {
		super();
		this.result = result;
	}

	public int getResult() {
		return result;
	}

	@Override
	public void writeTo(DataOutput output) throws IOException {
		output.writeByte((byte) result);
	}
	
	@Override
	public void readFrom(DataInput input) throws IOException {
		result = (int) input.readByte();
	}
	
	@Override
	public String toString() {
		return "T_ReserveSeatResult[" + result + "]";
	}	
}
