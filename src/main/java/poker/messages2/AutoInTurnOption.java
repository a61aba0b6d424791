/*
 * Holds an int option value and serializes it as one byte, so writing then reading an instance
 * preserves only values in the range -128 to 127.
 */
package poker.messages2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import protocol.BinaryRecord;

public class AutoInTurnOption implements BinaryRecord {
	private int option;

	public AutoInTurnOption() {
		super();
		option = 0;
	}
	
	public AutoInTurnOption(int option) {
		super();
		this.option = option;
	}

	public int getOption() {
		return option;
	}

	@Override
	public void writeTo(DataOutput output) throws IOException {
		output.writeByte((byte) option);
	}
	
	@Override
	public void readFrom(DataInput input) throws IOException {
		// Replaces the current option; the byte is sign-extended to int.
		option = (int) input.readByte();
	}
	
	@Override
	public String toString() {
		return "T_AutoInTurnOption[" + option + "]";
	}
}
