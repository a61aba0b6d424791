/*
 * Combines a list of Level records with the LevelUpRule that moves play between them. The list is
 * encoded first through ListCodec and the rule's own encoding follows, and read mirrors that
 * order.
 */
package app.net.types;

import protocol.BinaryRecord;
import app.protocol.io.ListCodec;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public final class LevelStructure implements BinaryRecord {

	
	public List levels;

	public LevelUpRule levelUpRule;

	public List getLevels() {
		return this.levels;
	}

	public LevelUpRule getLevelUpRule() {
		return this.levelUpRule;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		ListCodec.writeSerializables(this.levels, out);
		// levelUpRule must be set before writing; a null rule throws NullPointerException after
		// the levels have already gone out.
		this.levelUpRule.write(out);
	}
	@Override
	public void read(DataInput in) throws IOException {
		this.levels = ListCodec.readSerializables(Level.class, in);
		// Must come after the list, because the rule's bytes follow the list's bytes on the wire.
		this.levelUpRule = new LevelUpRule(in);
	}

	public LevelStructure() {
	}

	public LevelStructure(DataInput in) throws IOException {
		// A null input leaves levels and levelUpRule null.
		if (in != null) {
			read(in);
		}
	}

	@Override
	public String toString() {
		final StringBuffer s = new StringBuffer();
		s.append("T_LevelStructure:\n");
		s.append("\tlevels = ");
		s.append(this.levels);
		s.append("\n");
		s.append("\tlevelUpRule = ");
		s.append(this.levelUpRule);
		s.append("\n");
		return s.toString();
	}
}
