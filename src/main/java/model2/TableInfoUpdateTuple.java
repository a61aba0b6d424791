/*
 * Holds a TableKey and a DetailedTableInfo and encodes them in that order with no header or
 * length, so its bytes are laid out exactly as TableInfo lays out its pair; only the toString
 * label tells the two apart.
 */
package model2;

import protocol.BinaryRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TableInfoUpdateTuple
implements BinaryRecord
{
	// Properties
	public TableKey tableKey;
	public DetailedTableInfo tableInfo;

	// Methods
	public TableKey getTableKey()
	{
		return this.tableKey;
	}
	public DetailedTableInfo getTableInfo()
	{
		return this.tableInfo;
	}

	/**
	 * Requires both fields to be non-null; the key's twelve bytes (long then int) come before the
	 * detail record.
	 */
	@Override
	public void write(DataOutput dataoutput)
	throws IOException
	{
		// Write properties
		tableKey.write(dataoutput);
		tableInfo.write(dataoutput);
	}

	@Override
	public void read(DataInput datainput)
	throws IOException
	{
		// Read properties
		tableKey = new TableKey(datainput);
		// Building the key first is what moves the stream to the detail record's first byte.
		tableInfo = new DetailedTableInfo(datainput);
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("T_TableInfoUpdateTuple:\n");
		buffer.append("\ttableKey = ");
		buffer.append(tableKey);
		buffer.append("\n");
		buffer.append("\ttableInfo = ");
		buffer.append(tableInfo);
		buffer.append("\n");

		return buffer.toString();
	}
}
