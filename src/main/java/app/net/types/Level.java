/*
 * Holds one level: an optional ante behind a flag byte, then a required small bet. LevelStructure
 * reads lists of these through ListCodec.
 */
package app.net.types;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class Level implements BinaryRecord {
	


	public Long ante;	

	public Long smallBet;

	
	public Long getAnte() {
		return this.ante;
	}

	public Long getSmallBet() {
		return this.smallBet;
	}


	@Override
	public void write(DataOutput out) throws IOException{
		 // send optional fields when set
		out.writeByte(this.ante != null ? 1 : 0);
		// The flag says whether ante follows.
		if (this.ante != null) {
			out.writeLong(this.ante);
		}
		// smallBet has no flag, so it must be non-null.
		out.writeLong(this.smallBet);
		
	}
	@Override
	public void read(DataInput in) throws IOException{
		// Only flag 1 reads an ante; any other byte goes straight to smallBet. That makes the
		// record 9 bytes without an ante and 17 bytes with one.
		if (in.readByte() == 1) {
			this.ante = in.readLong();
		}

		this.smallBet = in.readLong();
	}

	@Override
	public String toString() {
		final StringBuffer s = new StringBuffer();
		s.append("T_Level:\n");
		s.append("\tante = ");
		s.append(this.ante);
		s.append("\n");
		s.append("\tsmallBet = ");
		s.append(this.smallBet);
		s.append("\n");
		return s.toString();
	}
}
