/*
 * Identifies a table by a long container id plus an int table number, encoded as eight bytes then
 * four, with nothing else. The DataInput constructor decodes in one step, and passing it null
 * yields a key whose two fields are both null.
 */
package model2;

import protocol.BinaryRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TableKey
implements BinaryRecord
{
	// Constructors
	public TableKey()
	{
	}
	
	public TableKey(Long gameContainerId, Integer tableNr)
	{
		this.gameContainerId = gameContainerId;
		this.tableNr = tableNr;
	}

	public TableKey(DataInput datainput)
	throws IOException
	{
		if(datainput != null)
		{
			read(datainput);
		}
	}

	// Properties
	public Long gameContainerId;
	public Integer tableNr;

	// Methods
	public Long getGameContainerId()
	{
		return this.gameContainerId;
	}
	public Integer getTableNr()
	{
		return this.tableNr;
	}

	/**
	 * Unboxing requires both fields to be non-null. A null tableNr fails only after the eight id
	 * bytes have already been written.
	 */
	@Override
	public void write(DataOutput dataoutput)
	throws IOException
	{
		// Write properties
		dataoutput.writeLong(gameContainerId);
		dataoutput.writeInt(tableNr);
	}

	@Override
	public void read(DataInput datainput)
	throws IOException
	{
		// Read properties
		gameContainerId = datainput.readLong();
		tableNr = datainput.readInt();
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("T_TableKey:\n");
		buffer.append("\tgameContainerId = ");
		buffer.append(gameContainerId);
		buffer.append("\n");
		buffer.append("\ttableNr = ");
		buffer.append(tableNr);
		buffer.append("\n");

		return buffer.toString();
	}
}
