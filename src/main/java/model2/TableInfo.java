/*
 * Pairs a TableKey with a DetailedTableInfo and serializes them back to back, key first, with no
 * header or length. read rebuilds both from the stream in that same order, so the two methods must
 * stay in step.
 */
package model2;

import protocol.BinaryRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TableInfo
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
	 * Both fields must be set before writing; a null field throws NullPointerException when its
	 * write is called.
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
		// Runs only after the key has consumed its twelve bytes (a long then an int), so the
		// detail record is read from right after them.
		tableInfo = new DetailedTableInfo(datainput);
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("T_TableInfo:\n");
		buffer.append("\ttableKey = ");
		buffer.append(tableKey);
		buffer.append("\n");
		buffer.append("\ttableInfo = ");
		buffer.append(tableInfo);
		buffer.append("\n");

		return buffer.toString();
	}
}
