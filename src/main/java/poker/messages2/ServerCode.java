/*
 * Carries one int result code over the wire as a single byte, truncated on write and sign-extended
 * on read.
 */
package poker.messages2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import protocol.BinaryRecord;

public class ServerCode implements BinaryRecord {
	private int result;

	public ServerCode() {
		super();
		result = 0;
	}
	
	public ServerCode(int result) {
		super();
		this.result = result;
	}

	public int getResult() {
		return result;
	}

	@Override
	public void writeTo(DataOutput output) throws IOException {
		// For example, 256 is written as 0 and reads back as 0.
		output.writeByte((byte) result);
	}
	
	@Override
	public void readFrom(DataInput input) throws IOException {
		result = (int) input.readByte();
	}
	
	@Override
	public String toString() {
		return "T_ReserveChipsOptionsResult[" + result + "]";
	}	
}
