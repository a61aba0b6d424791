/*
 * Carries a table's key together with its player list. The key's twelve bytes are encoded first,
 * and the list is handed to ListCodec, which reads its elements back as TablePlayerListEntry
 * objects. The DataInput constructor decodes immediately unless given null, in which case both
 * fields stay null.
 */
package model2;

import app.protocol.io.ListCodec;
import protocol.BinaryRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public final class TablePlayerListInfo
implements BinaryRecord
{
	// Constructors
	public TablePlayerListInfo()
	{
	}

	public TablePlayerListInfo(DataInput datainput)
	throws IOException
	{
		if(datainput != null)
		{
			read(datainput);
		}
	}

	// Properties
	public TableKey tableKey;
	/**
	 * Raw list. On the reading side its elements are decoded as TablePlayerListEntry instances.
	 */
	public List players;

	// Methods
	public List getPlayers()
	{
		return this.players;
	}

	@Override
	public void write(DataOutput dataoutput)
	throws IOException
	{
		// Write properties
		tableKey.write(dataoutput);
		ListCodec.writeSerializables(players, dataoutput);
	}

	@Override
	public void read(DataInput datainput)
	throws IOException
	{
		// Read properties
		tableKey = new TableKey(datainput);
		// The element class passed here decides how each list item is decoded, so changing the
		// entry layout changes the layout of this whole record.
		players = ListCodec.readSerializables(TablePlayerListEntry.class, datainput);
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("T_TablePlayerListInfo:\n");
		buffer.append("\ttableKey = ");
		buffer.append(tableKey);
		buffer.append("\n");
		buffer.append("\tplayers = ");
		buffer.append(players);
		buffer.append("\n");

		return buffer.toString();
	}
}
