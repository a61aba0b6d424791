/*
 * Single int result serialized as one signed byte; readFrom overwrites the field, so the same
 * object may be refilled for each incoming record.
 */
package poker.messages2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import protocol.BinaryRecord;

public class SitInResult implements BinaryRecord {
	private int result;

	public SitInResult() {
		super();
		result = 0;
	}
	
	public SitInResult(int result) {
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
		// Prints the stored int, as in T_SitInResult[3].
		return "T_SitInResult[" + result + "]";
	}
}
