/*
 * One-byte BinaryRecord carrying an int result code; writeTo and readFrom must stay symmetric,
 * both using a single signed byte.
 */
package poker.messages2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import protocol.BinaryRecord;

public class AuthorizationResult implements BinaryRecord {
	private int result;

	public AuthorizationResult() {
		super();
		result = 0;
	}
	
	public AuthorizationResult(int result) {
		super();
		this.result = result;
	}

	public int getResult() {
		return result;
	}

	@Override
	public void writeTo(DataOutput output) throws IOException {
		// The cast keeps the low 8 bits, so 300 is sent as 44 and read back as 44.
		output.writeByte((byte) result);
	}
	
	@Override
	public void readFrom(DataInput input) throws IOException {
		result = (int) input.readByte();
	}
	
	@Override
	public String toString() {
		return "T_AuthorizationIndicationResult[" + result + "]";
	}
}
