/*
 * One-byte BinaryRecord for an int result code; writeTo keeps only the low 8 bits, so for example
 * 130 arrives through readFrom as -126.
 */
package poker.messages2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import protocol.BinaryRecord;

public class ReserveCode implements BinaryRecord {
	/**
	 * Defaults to 0 when built without an argument.
	 */
	private int result;

	public ReserveCode() {
		super();
		result = 0;
	}
	
	public ReserveCode(int result) {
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
		return "T_ReserveChipsResult[" + result + "]";
	}	
}
