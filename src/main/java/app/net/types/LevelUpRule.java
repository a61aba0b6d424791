/*
 * Encodes a level-up rule as a type byte followed by two optional fields, each preceded by its own
 * flag byte: a 64-bit length and a 32-bit hand count. Either field, both or neither may be
 * present.
 */
package app.net.types;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class LevelUpRule implements BinaryRecord {

	public LevelUpType type;

	public Long length;

	public Integer hands;

	public LevelUpType getType() {
		return this.type;
	}

	public Long getLength() {
		return this.length;
	}

	public Integer getHands() {
		return this.hands;
	}


	@Override
	public void write(final DataOutput out) throws IOException{
		// type is not optional: a null type throws NullPointerException before any byte is
		// written.
		out.writeByte(this.type.getLevelUpType());

		// send each optional field behind its flag; flag 0 alone when it is null
		out.writeByte(this.length != null ? 1 : 0);
		if (this.length != null) {
			out.writeLong(this.length);
		}

		out.writeByte(this.hands != null ? 1 : 0);
		if (this.hands != null) {
			// For example, type 1 with length 60000 and no hands gives the bytes 1, then 1 and
			// eight length bytes, then 0, which is 11 bytes.
			out.writeInt(this.hands);
		}

	}
	@Override
	public void read(DataInput in) throws IOException{
		// Only the type's code byte goes on the wire, so it is rebuilt here from that byte.
		this.type = new LevelUpType(in.readByte());

		// Any flag other than 1 leaves the field null and reads no value, which keeps the stream
		// aligned with write's 0 flag.
		if (in.readByte() == 1) {
			this.length = in.readLong();
		}

		if (in.readByte() == 1) {
			this.hands = in.readInt();
		}

	}

	public LevelUpRule() {
	}

	public LevelUpRule(DataInput in) throws IOException {
		if (in != null) {
			read(in);
		}
	}

	@Override
	public String toString() {
		final StringBuffer s = new StringBuffer();
		s.append("T_LevelUpRule:\n");
		s.append("\ttype = ");
		s.append(this.type);
		s.append("\n");
		s.append("\tlength = ");
		s.append(this.length);
		s.append("\n");
		s.append("\thands = ");
		s.append(this.hands);
		s.append("\n");
		return s.toString();
	}


}
