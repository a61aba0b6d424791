/*
 * Describes a timed chip top-up option. Its encoding is a nested ChipStackTopUpConfiguration
 * followed by two 64-bit values. read and write walk the fields in the same fixed order with no
 * markers, so the two must change together.
 */
package app.net.types;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class AddonSettings implements BinaryRecord {

	public ChipStackTopUpConfiguration chipStackTopUpConfiguration;

	public Long addonTimePeriod;

	public Long addonStartTime;

	@Override
	public void write(DataOutput out) throws IOException{
		// A null configuration throws NullPointerException here.
		this.chipStackTopUpConfiguration.write(out);
		// Both Long fields are unboxed by writeLong, so each must be non-null or write throws
		// NullPointerException.
		out.writeLong(this.addonTimePeriod);
		out.writeLong(this.addonStartTime);

	}
	@Override
	public void read(DataInput in) throws IOException{
		this.chipStackTopUpConfiguration = new ChipStackTopUpConfiguration(in);
		this.addonTimePeriod = in.readLong();
		this.addonStartTime = in.readLong();

	}

	public AddonSettings() {
	}


	/**
	 * Passing null leaves every field null instead of reading.
	 */
	public AddonSettings(final DataInput in) throws IOException {

		if (in != null) {
			read(in);
		}
	}	

	@Override
	public String toString() {
		final StringBuffer s = new StringBuffer();
		s.append("T_AddonSettings:\n");
		s.append("\tchipStackTopUpConfiguration = ");
		s.append(this.chipStackTopUpConfiguration);
		s.append("\n");
		s.append("\taddonTimePeriod = ");
		s.append(this.addonTimePeriod);
		s.append("\n");
		s.append("\taddonStartTime = ");
		s.append(this.addonStartTime);
		s.append("\n");
		return s.toString();
	}
}
