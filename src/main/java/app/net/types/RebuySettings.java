/*
 * Holds rebuy rules: a ListCodec list of ChipStackTopUpConfiguration entries, then a stack limit,
 * a no-limit flag, a maximum rebuy count and a time period. After the list the fixed part takes 21
 * bytes (8 + 1 + 4 + 8). read and write share this order, and it has no optional fields or flags.
 */
package app.net.types;

import protocol.BinaryRecord;
import app.protocol.io.ListCodec;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public final class RebuySettings implements BinaryRecord {


	public List chipStackTopUpConfigurations;

	public Long chipStackLimitForSpontaneousRebuy;

	public Boolean noStackLimitForSpontaneousRebuy;

	public Integer maxNumberOfRebuys;

	public Long rebuyTimePeriod;

	@Override
	public void write(DataOutput out) throws IOException{

		ListCodec.writeSerializables(this.chipStackTopUpConfigurations, out);
		// All four boxed fields are unboxed on write, so each must be non-null or a
		// NullPointerException stops the record part way through.
		out.writeLong(this.chipStackLimitForSpontaneousRebuy);
		// Written as a single byte; on reading, any non-zero byte counts as true.
		out.writeBoolean(this.noStackLimitForSpontaneousRebuy);
		out.writeInt(this.maxNumberOfRebuys);
		out.writeLong(this.rebuyTimePeriod);

	}
	@Override
	public void read(DataInput in) throws IOException{

		// Each element is decoded as a ChipStackTopUpConfiguration, the same 24-byte record that
		// AddonSettings embeds.
		this.chipStackTopUpConfigurations = ListCodec.readSerializables(ChipStackTopUpConfiguration.class, in);
		this.chipStackLimitForSpontaneousRebuy = in.readLong();
		this.noStackLimitForSpontaneousRebuy = in.readBoolean();
		this.maxNumberOfRebuys = in.readInt();
		this.rebuyTimePeriod = in.readLong();

	}

	public RebuySettings() {
	}



	public RebuySettings(DataInput in) throws IOException{
		// A null input leaves every field null.
		if(in != null){
			read(in);
		}
	}	




	@Override
	public String toString() {
		final StringBuffer s = new StringBuffer();
		s.append("T_RebuySettings:\n");
		s.append("\tchipStackTopUpConfigurations = ");
		s.append(this.chipStackTopUpConfigurations);
		s.append("\n");
		s.append("\tchipStackLimitForSpontaneousRebuy = ");
		s.append(this.chipStackLimitForSpontaneousRebuy);
		s.append("\n");
		s.append("\tnoStackLimitForSpontaeousRebuy = ");
		s.append(this.noStackLimitForSpontaneousRebuy);
		s.append("\n");
		s.append("\tmaxNumberOfRebuys = ");
		s.append(this.maxNumberOfRebuys);
		s.append("\n");
		s.append("\trebuyTimePeriod = ");
		s.append(this.rebuyTimePeriod);
		s.append("\n");
		return s.toString();
	}
}
