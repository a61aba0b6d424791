/*
 * Groups five long time-bank parameters and encodes them as forty consecutive bytes with no tags
 * or flags, so each value is located purely by its position. The DataInput constructor decodes at
 * once unless given null. The class has no getters, only the public fields.
 */
package model2;

import protocol.BinaryRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TimeBankSettings
implements BinaryRecord
{
	// Constructors
	public TimeBankSettings()
	{
	}

	public TimeBankSettings(DataInput datainput)
	throws IOException
	{
		if(datainput != null)
		{
			read(datainput);
		}
	}

	// Properties
	public Long initialTime;
	public Long maxTime;
	public Long increase;
	public Long finalTableIncrease;
	public Long levelIncreaseFrequence;

	// Methods

	@Override
	public void write(DataOutput dataoutput)
	throws IOException
	{
		// Write properties
		dataoutput.writeLong(initialTime);
		// All five fields must be non-null before writing, since each one is unboxed. A null
		// maxTime, for instance, fails after initialTime's eight bytes have already gone out.
		dataoutput.writeLong(maxTime);
		dataoutput.writeLong(increase);
		dataoutput.writeLong(finalTableIncrease);
		dataoutput.writeLong(levelIncreaseFrequence);
	}

	/**
	 * Reads the five longs in the order write emits them. Swapping two lines in either method
	 * silently exchanges values rather than failing, because all five share one type.
	 */
	@Override
	public void read(DataInput datainput)
	throws IOException
	{
		// Read properties
		initialTime = datainput.readLong();
		maxTime = datainput.readLong();
		increase = datainput.readLong();
		finalTableIncrease = datainput.readLong();
		levelIncreaseFrequence = datainput.readLong();
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("T_TimeBankSettings:\n");
		buffer.append("\tinitialTime = ");
		buffer.append(initialTime);
		buffer.append("\n");
		buffer.append("\tmaxTime = ");
		buffer.append(maxTime);
		buffer.append("\n");
		buffer.append("\tincrease = ");
		buffer.append(increase);
		buffer.append("\n");
		buffer.append("\tfinalTableIncrease = ");
		buffer.append(finalTableIncrease);
		buffer.append("\n");
		buffer.append("\tlevelIncreaseFrequence = ");
		buffer.append(levelIncreaseFrequence);
		buffer.append("\n");

		return buffer.toString();
	}
}
