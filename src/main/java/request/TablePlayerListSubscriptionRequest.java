/*
 * Subscribes to a table's player list. write sends id 2008 and then the TableKey's twelve bytes,
 * fourteen bytes in all. read decodes only the key, so the stream must already be past the id.
 */
package request;

import messaging.ContextMessage;
import model2.TableKey;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class TablePlayerListSubscriptionRequest
extends ContextMessage
{
	// Properties
	public TableKey tableKey;

	// Methods
	public void setTableKey(TableKey tableKey)
	{
		this.tableKey = tableKey;
	}

	/**
	 * tableKey must be non-null, or the call fails after the two id bytes have been written.
	 */
	@Override
	public void write(DataOutput dataoutput)
	throws IOException
	{
		// Write messageId
		dataoutput.writeShort(2008);

		// Write properties
		tableKey.write(dataoutput);
	}
	
	@Override
	public void read(DataInput datainput)
	throws IOException
	{
		// Read properties
		tableKey = new TableKey(datainput);
	}
	
	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("TablePlayerListSubscriptionRequest:\n");
		buffer.append("\ttableKey = ");
		buffer.append(tableKey);
		buffer.append("\n");

		return buffer.toString();
	}
}
