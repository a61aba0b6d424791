/*
 * Serializes one player's tournament state as a fixed sequence of fields, most of them preceded by
 * a presence byte: 1 means the value follows, 0 means it was null and nothing follows. write and
 * read must walk the fields in exactly the same order, since nothing in the stream names them.
 * Nested records write themselves and are rebuilt through their DataInput constructors, while the
 * two lists go through ListCodec.
 */
package model2;

import app.protocol.io.ListCodec;
import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public final class PlayerTourState implements BinaryRecord
{
	public Integer rank;
	public Long stack;

	public TableKey table;
	public Integer playerId;

	public TablePlayerListInfo currentlyViewedTable;

	public Boolean registered;
	public Boolean finished;

	public List addons;
	public List rebuys;
	public BrokePlayerRebuyOffer brokePlayerRebuyOffer;

	public PlayerTourState() {}

	/**
	 * A null input leaves every field null instead of reading.
	 */
	public PlayerTourState(DataInput in) throws IOException
	{
		if (in != null)
			read(in);
	}

	public TableKey getTable()
		{ return table; }

	public Boolean getRegistered()
		{ return registered; }

	public List getAddons()
		{ return addons; }

	public List getRebuys()
		{ return rebuys; }

	public BrokePlayerRebuyOffer getBrokePlayerRebuyOffer()
		{ return brokePlayerRebuyOffer; }

	@Override
	public void write(DataOutput out) throws IOException
	{
		// rank and stack always get a presence byte of 1, so a null in either throws
		// NullPointerException on unboxing rather than being marked absent.
		out.writeByte(1);
		out.writeInt(rank);

		out.writeByte(1);
		out.writeLong(stack);

		out.writeByte((table != null) ? 1 : 0);
		if (table != null)
			table.write(out);

		// playerId, registered and finished have no presence byte and must be non-null when
		// writing.
		out.writeInt(playerId);

		out.writeByte((currentlyViewedTable != null) ? 1 : 0);
		if (currentlyViewedTable != null)
			currentlyViewedTable.write(out);

		out.writeBoolean(registered);
		out.writeBoolean(finished);

		out.writeByte((addons != null) ? 1 : 0);
		if (addons != null)
			ListCodec.writeSerializables(addons, out);

		out.writeByte((rebuys != null) ? 1 : 0);
		if (rebuys != null)
			ListCodec.writeSerializables(rebuys, out);

		out.writeByte((brokePlayerRebuyOffer != null) ? 1 : 0);
		if (brokePlayerRebuyOffer != null)
			brokePlayerRebuyOffer.write(out);
	}

	@Override
	public void read(DataInput in) throws IOException
	{
		// Any presence byte other than 1 counts as absent and leaves the field at its current
		// value, which is null on a fresh instance.
		if (in.readByte() == 1)
			rank = in.readInt();

		if (in.readByte() == 1)
			stack = in.readLong();

		if (in.readByte() == 1)
			table = new TableKey(in);

		playerId = in.readInt();

		if (in.readByte() == 1)
			currentlyViewedTable = new TablePlayerListInfo(in);

		registered = in.readBoolean();
		finished = in.readBoolean();

		// Both lists are decoded with PlayerAddonRebuyTuple as the element type.
		if (in.readByte() == 1)
			addons = ListCodec.readSerializables(PlayerAddonRebuyTuple.class, in);

		if (in.readByte() == 1)
			rebuys = ListCodec.readSerializables(PlayerAddonRebuyTuple.class, in);

		if (in.readByte() == 1)
			brokePlayerRebuyOffer = new BrokePlayerRebuyOffer(in);
	}

	@Override
	public String toString()
	{
		StringBuffer buf = new StringBuffer();

		buf.append("T_MyTourState:\n");
		buf.append("\tmyRank = ");
		buf.append(rank);
		buf.append("\n");
		buf.append("\tmyStack = ");
		buf.append(stack);
		buf.append("\n");
		buf.append("\tmyTable = ");
		buf.append(table);
		buf.append("\n");
		buf.append("\tmyPlayerId = ");
		buf.append(playerId);
		buf.append("\n");
		buf.append("\tcurrentlyViewedTable = ");
		buf.append(currentlyViewedTable);
		buf.append("\n");
		buf.append("\tregistered = ");
		buf.append(registered);
		buf.append("\n");
		buf.append("\tfinished = ");
		buf.append(finished);
		buf.append("\n");
		buf.append("\tmyAddons = ");
		buf.append(addons);
		buf.append("\n");
		buf.append("\tmyRebuys = ");
		buf.append(rebuys);
		buf.append("\n");
		buf.append("\tmyBrokePlayerRebuyOffer = ");
		buf.append(brokePlayerRebuyOffer);
		buf.append("\n");

		return buf.toString();
	}
}
