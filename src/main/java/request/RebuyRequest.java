/*
 * Rebuy request whose body is a ChipStackTopUpConfiguration. write sends message id 2036 followed
 * by that object's own encoding. read rebuilds the configuration from the stream without consuming
 * any id.
 */
package request;

import messaging.ContextMessage;
import model2.ChipStackTopUpConfiguration;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class RebuyRequest
extends ContextMessage
{
	// Properties
	public ChipStackTopUpConfiguration chipStackTopUpConfiguration;

	// Methods
	public void setChipStackTopUpConfiguration(ChipStackTopUpConfiguration chipStackTopUpConfiguration)
	{
		this.chipStackTopUpConfiguration = chipStackTopUpConfiguration;
	}

	/**
	 * The configuration must be set first; a null one throws NullPointerException once the two id
	 * bytes are already out.
	 */
	@Override
	public void write(DataOutput dataoutput)
	throws IOException
	{
		// Write messageId
		dataoutput.writeShort(2036);

		// Write properties
		chipStackTopUpConfiguration.write(dataoutput);
	}
	
	/**
	 * Replaces any previous configuration with a fresh one decoded through its DataInput
	 * constructor.
	 */
	@Override
	public void read(DataInput datainput)
	throws IOException
	{
		// Read properties
		chipStackTopUpConfiguration = new ChipStackTopUpConfiguration(datainput);
	}
	
	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("RebuyRequest:\n");
		buffer.append("\tchipStackTopUpConfiguration = ");
		buffer.append(chipStackTopUpConfiguration);
		buffer.append("\n");

		return buffer.toString();
	}
}
