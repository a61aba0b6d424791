/*
 * Carries rebuy settings: a list of ChipStackTopUpConfiguration records followed by four scalar
 * fields, with no presence bytes anywhere. write and read use the same fixed order of list, long,
 * boolean, int and long, so the scalars take 21 bytes after the list.
 */
package model2;

import app.protocol.io.ListCodec;
import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public final class RebuySettings implements BinaryRecord
{
	public List chipStackTopUpConfigurations;
	public Long chipStackLimitForSpontaneousRebuy;
	public Boolean noStackLimitForSpontaneousRebuy;
	public Integer maxNumberOfRebuys;
	public Long rebuyTimePeriod;

	public RebuySettings() {}

	/**
	 * A null input skips reading and leaves every field null.
	 */
	public RebuySettings(DataInput in) throws IOException
	{
		if (in != null)
			read(in);
	}

	@Override
	public void write(DataOutput out) throws IOException
	{
		ListCodec.writeSerializables(chipStackTopUpConfigurations, out);
		// Each scalar is unboxed, so any null field throws NullPointerException after the list and
		// any earlier fields have already been written.
		out.writeLong(chipStackLimitForSpontaneousRebuy);
		out.writeBoolean(noStackLimitForSpontaneousRebuy);
		out.writeInt(maxNumberOfRebuys);
		out.writeLong(rebuyTimePeriod);
	}

	@Override
	public void read(DataInput in) throws IOException
	{
		chipStackTopUpConfigurations = ListCodec.readSerializables(ChipStackTopUpConfiguration.class, in);
		chipStackLimitForSpontaneousRebuy = in.readLong();
		noStackLimitForSpontaneousRebuy = in.readBoolean();
		maxNumberOfRebuys = in.readInt();
		rebuyTimePeriod = in.readLong();
	}

	@Override
	public String toString()
	{
		StringBuffer buf = new StringBuffer();

		buf.append("T_RebuySettings:\n");
		buf.append("\tchipStackTopUpConfigurations = ");
		buf.append(chipStackTopUpConfigurations);
		buf.append("\n");
		buf.append("\tchipStackLimitForSpontaneousRebuy = ");
		buf.append(chipStackLimitForSpontaneousRebuy);
		buf.append("\n");
		buf.append("\tnoStackLimitForSpontaeousRebuy = ");
		buf.append(noStackLimitForSpontaneousRebuy);
		buf.append("\n");
		buf.append("\tmaxNumberOfRebuys = ");
		buf.append(maxNumberOfRebuys);
		buf.append("\n");
		buf.append("\trebuyTimePeriod = ");
		buf.append(rebuyTimePeriod);
		buf.append("\n");

		return buf.toString();
	}
}
