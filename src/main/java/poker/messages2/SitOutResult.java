/*
 * Keeps an int result code and writes it as a single byte; a default-constructed instance holds 0
 * until readFrom replaces it with the sign-extended byte it reads.
 */
package poker.messages2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import protocol.BinaryRecord;

public class SitOutResult implements BinaryRecord {
	private int result;

	public SitOutResult() {
		super();
		result = 0;
	}
	
	public SitOutResult(int result) {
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
		return "T_SitOutResult[" + result + "]";
	}
}
