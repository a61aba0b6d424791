/*
 * Pairs a player id with a chip count and serializes them as a fixed twelve-byte record: a
 * four-byte int followed by an eight-byte long, read back in the same order.
 */
package model2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class PlayerAddonRebuyTuple implements BinaryRecord
{
	public Integer playerId;
	public Long addedChips;

	public PlayerAddonRebuyTuple() {}

	/**
	 * A null input leaves both fields null; any other input fills them from the stream at once.
	 */
	public PlayerAddonRebuyTuple(DataInput in) throws IOException
	{
		if (in != null)
			read(in);
	}

	public Integer getPlayerId()
		{ return playerId; }

	public Long getAddedChips()
		{ return addedChips; }

	@Override
	public void write(DataOutput out) throws IOException
	{
		// Both fields must be set, because unboxing a null here throws NullPointerException.
		out.writeInt(playerId);
		out.writeLong(addedChips);
	}

	@Override
	public void read(DataInput in) throws IOException
	{
		playerId = in.readInt();
		addedChips = in.readLong();
	}

	@Override
	public String toString()
	{
		StringBuffer buf = new StringBuffer();

		buf.append("T_PlayerAddonRebuyTuple:\n");
		buf.append("\tplayerId = ");
		buf.append(playerId);
		buf.append("\n");
		buf.append("\taddedChips = ");
		buf.append(addedChips);
		buf.append("\n");

		return buf.toString();
	}
}
