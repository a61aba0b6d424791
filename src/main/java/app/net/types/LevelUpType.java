/*
 * Wraps a level-up type code that is carried as a single byte. LevelUpRule writes and reads this
 * code itself through getLevelUpType.
 */
package app.net.types;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class LevelUpType implements BinaryRecord{

	private int levelUpType;


	public LevelUpType() {
		this.levelUpType = 0;
	}

	public LevelUpType(int levelUpType) {
		this.levelUpType = levelUpType;
	}

	public int getLevelUpType() {
		return this.levelUpType;
	}


	@Override
	public void write(DataOutput out) throws IOException {
		out.writeByte((byte) this.levelUpType);

	}
	@Override
	public void read(DataInput in) throws IOException {
		// Signed read: codes above 127 come back negative, for example 255 is read as -1.
		this.levelUpType = in.readByte();

	}

	@Override
	public String toString() {
		return "T_LevelUpType[" + this.levelUpType + "]";
	}
}
