/*
 * Wraps a game type code that travels as one byte.
 */
package app.net.types;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class GameType implements BinaryRecord {

	private int gameType;


	public GameType() {
		this.gameType = 0;
	}

	public GameType(int gameType) {
		this.gameType = gameType;
	}


	public int getGameType() {
		return this.gameType;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeByte((byte) this.gameType);

	}
	@Override
	public void read(DataInput in) throws IOException {
		// readByte sign-extends, so a value written as 130 comes back as -126; only values from
		// -128 to 127 survive the round trip.
		this.gameType = in.readByte();

	}

	@Override
	public String toString() {
		return "T_GameType[" + this.gameType + "]";
	}
}
