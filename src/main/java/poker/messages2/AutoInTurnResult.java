/*
 * Single-field BinaryRecord: an int result code written and read as one signed byte, defaulting to
 * 0 when built without an argument.
 */
package poker.messages2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import protocol.BinaryRecord;

public class AutoInTurnResult implements BinaryRecord {
	private int result;

	public AutoInTurnResult() {
		super();
		result = 0;
	}
	
	public AutoInTurnResult(int result) {
		super();
		this.result = result;
	}

	public int getResult() {
		return result;
	}

	@Override
	public void writeTo(DataOutput output) throws IOException {
		// A value like 255 is truncated to byte -1 on the wire.
		output.writeByte((byte) result);
	}
	
	@Override
	public void readFrom(DataInput input) throws IOException {
		result = (int) input.readByte();
	}
	
	@Override
	public String toString() {
		return "T_AutoInTurnResult[" + result + "]";
	}
}
