/*
 * Carries a single int key encoded as one byte on the wire; the default key is 0, and readFrom
 * replaces it with the sign-extended byte it reads.
 */
package poker.messages2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import protocol.BinaryRecord;

public class GameStateType implements BinaryRecord {
	private int key;

	public GameStateType() {
		super();
		key = 0;
	}
	
	public GameStateType(int key) {
		super();
		this.key = key;
	}

	public int getKey() {
		return key;
	}

	@Override
	public void writeTo(DataOutput output) throws IOException {
		output.writeByte((byte) key);
	}
	
	@Override
	public void readFrom(DataInput input) throws IOException {
		key = (int) input.readByte();
	}
	
	@Override
	public String toString() {
		return "T_StateKey[" + key + "]";
	}	
}
