/*
 * Describes one seated player as id, seat, chip stack and nickname. These are written in that
 * fixed order as int, int, long and a modified-UTF-8 string with a two-byte length prefix. read
 * consumes exactly what write produces, so any reordering must be made in both methods together.
 */
package model2;

import protocol.BinaryRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TablePlayerListEntry
implements BinaryRecord
{
	// Properties
	public Integer playerId;
	public Integer seatNo;
	public Long stack;
	public String nickname;

	// Methods
	public Integer getPlayerId()
	{
		return this.playerId;
	}
	public Long getStack()
	{
		return this.stack;
	}
	public String getNickname()
	{
		return this.nickname;
	}

	/**
	 * Every field must be non-null. writeUTF throws UTFDataFormatException when the encoded
	 * nickname exceeds 65535 bytes.
	 */
	@Override
	public void write(DataOutput dataoutput)
	throws IOException
	{
		// Write properties
		dataoutput.writeInt(playerId);
		dataoutput.writeInt(seatNo);
		dataoutput.writeLong(stack);
		// A three-character ASCII nickname takes 2 + 3 bytes, which makes the whole entry 4 + 4 +
		// 8 + 5 = 21 bytes.
		dataoutput.writeUTF(nickname);
	}

	@Override
	public void read(DataInput datainput)
	throws IOException
	{
		// Read properties
		playerId = datainput.readInt();
		seatNo = datainput.readInt();
		stack = datainput.readLong();
		nickname = datainput.readUTF();
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("T_TablePlayerListEntry:\n");
		buffer.append("\tplayerId = ");
		buffer.append(playerId);
		buffer.append("\n");
		buffer.append("\tseatNo = ");
		buffer.append(seatNo);
		buffer.append("\n");
		buffer.append("\tstack = ");
		buffer.append(stack);
		buffer.append("\n");
		buffer.append("\tnickname = ");
		buffer.append(nickname);
		buffer.append("\n");

		return buffer.toString();
	}
}
