/*
 * Pairs a player id with a nickname and serializes them as a four-byte int followed by a modified
 * UTF-8 string with a two-byte length prefix.
 */
package model2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class PlayerEntrantTuple implements BinaryRecord
{
	public Integer playerId;
	public String nickname;

	public Integer getPlayerId()
		{ return playerId; }

	public String getNickname()
		{ return nickname; }

	@Override
	public void write(DataOutput out) throws IOException
	{
		// A null playerId throws NullPointerException on unboxing before anything is written.
		out.writeInt(playerId);
		// A nickname whose encoding exceeds 65535 bytes makes writeUTF throw
		// UTFDataFormatException.
		out.writeUTF(nickname);
	}

	@Override
	public void read(DataInput in) throws IOException
	{
		playerId = in.readInt();
		nickname = in.readUTF();
	}

	@Override
	public String toString()
	{
		StringBuffer buf = new StringBuffer();

		buf.append("T_PlayerEntrantTuple:\n");
		buf.append("\tplayerId = ");
		buf.append(playerId);
		buf.append("\n");
		buf.append("\tnickname = ");
		buf.append(nickname);
		buf.append("\n");

		return buf.toString();
	}
}
