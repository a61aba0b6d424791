/*
 * Holds one registered player: a 32-bit id, a nickname and a 64-bit registration time, encoded in
 * that order. PlayersAddedMessage, PlayersRemovedMessage and DynamicState carry lists of these
 * records.
 */
package app.net.types;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class RegisteredPlayerTuple implements BinaryRecord {

	public Integer playerId;

	public String nickname;

	public Long registrationTime;


	

	public Integer getPlayerId() {
		return this.playerId;
	}

	public String getNickname() {
		return this.nickname;
	}



	@Override
	public void write(DataOutput out) throws IOException{


		// playerId and registrationTime are unboxed, so both must be non-null when writing.
		out.writeInt(this.playerId);
		// writeUTF writes a 2-byte length and then modified UTF-8. It throws on a null nickname or
		// on an encoding longer than 65535 bytes. The nickname "abc" makes the whole record 4 + 5
		// + 8 = 17 bytes.
		out.writeUTF(this.nickname);
		out.writeLong(this.registrationTime);


	}
	@Override
	public void read(DataInput in) throws IOException{

		this.playerId = in.readInt();
		// readUTF consumes the same 2-byte length prefix that writeUTF emitted.
		this.nickname = in.readUTF();
		this.registrationTime = in.readLong();
		

	}



	@Override
	public String toString(){
		final StringBuffer s = new StringBuffer();
		s.append("T_RegisteredPlayerTuple:\n");
		s.append("\tplayerId = ");
		s.append(this.playerId);
		s.append("\n");
		s.append("\tnickname = ");
		s.append(this.nickname);
		s.append("\n");
		s.append("\tregistrationTime = ");
		s.append(this.registrationTime);
		s.append("\n");
		return s.toString();
	}
}
