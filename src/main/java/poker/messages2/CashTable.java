/*
 * Keeps an int state that travels as a single byte: writeTo drops all but the low 8 bits and
 * readFrom sign-extends the byte back, so 128 returns as -128.
 */
package poker.messages2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import protocol.BinaryRecord;

public class CashTable implements BinaryRecord {

	private int state;

	public CashTable() {
		super();
		state = 0;
	}

	public CashTable(int state) {
		super();
		this.state = state;
	}

	public int getState() {
		return state;
	}

	@Override
	public void writeTo(DataOutput output) throws IOException {
		output.writeByte((byte) state);
	}

	@Override
	public void readFrom(DataInput input) throws IOException {
		state = (int) input.readByte();
	}

	@Override
	public String toString() {
		return "T_SittingState[" + state + "]";
	}
}
