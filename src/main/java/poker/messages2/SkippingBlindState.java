/*
 * Carries one int state value in a one-byte wire form, with the cast in writeTo dropping higher
 * bits so that, say, 257 reads back as 1.
 */
package poker.messages2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import protocol.BinaryRecord;

public class SkippingBlindState implements BinaryRecord {
	private int state;

	public SkippingBlindState() {
		super();
		state = 0;
	}
	
	public SkippingBlindState(int state) {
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
		return "T_SkippingBlindState[" + state + "]";
	}	
}
