/*
 * Pairs a player id with a current chip stack, serialized as a four-byte int then an eight-byte
 * long, twelve bytes in all, and read back in that same order.
 */
package model2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class PlayerStackTuple implements BinaryRecord
{
	public Integer playerId;
	public Long currentStack;

	public Integer getPlayerId()
		{ return playerId; }

	public Long getCurrentStack()
		{ return currentStack; }

	@Override
	public void write(DataOutput out) throws IOException
	{
		// Both fields must be non-null; a null currentStack throws NullPointerException after the
		// id has already been written.
		out.writeInt(playerId);
		out.writeLong(currentStack);
	}

	@Override
	public void read(DataInput in) throws IOException
	{
		playerId = in.readInt();
		currentStack = in.readLong();
	}

	@Override
	public String toString()
	{
		StringBuffer buf = new StringBuffer();

		buf.append("T_PlayerStackTuple:\n");
		buf.append("\tplayerId = ");
		buf.append(playerId);
		buf.append("\n");
		buf.append("\tcurrentStack = ");
		buf.append(currentStack);
		buf.append("\n");

		return buf.toString();
	}
}
