/*
 * Holds three 64-bit amounts: a fee, the share added to the prize pool and the chips added to the
 * stack. They are encoded in that fixed order, which makes 24 bytes. AddonSettings embeds one of
 * these, and RebuySettings reads a list of them.
 */
package app.net.types;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class ChipStackTopUpConfiguration implements BinaryRecord {

	public Long fee;

	public Long amountAddedToPrizePool;

	public Long amountAddedToChipStack;

	@Override
	public void write(DataOutput out) throws IOException{
		// writeLong unboxes each Long, so all three fields must be non-null or write throws
		// NullPointerException part way through.
		out.writeLong(this.fee);
		out.writeLong(this.amountAddedToPrizePool);
		out.writeLong(this.amountAddedToChipStack);

	}
	@Override
	public void read(DataInput in) throws IOException{
		this.fee = in.readLong();
		this.amountAddedToPrizePool = in.readLong();
		this.amountAddedToChipStack = in.readLong();

	}

	public ChipStackTopUpConfiguration() {
	}


	/**
	 * Passing null yields an instance whose fields are all null, so writing it would throw.
	 */
	public ChipStackTopUpConfiguration(final DataInput in) throws IOException {

		if (in != null) {
			read(in);
		}
	}	

	@Override
	public String toString() {
		final StringBuffer s = new StringBuffer();
		s.append("T_ChipStackTopUpConfiguration:\n");
		s.append("\tfee = ");
		s.append(this.fee);
		s.append("\n");
		s.append("\tamountAddedToPrizePool = ");
		s.append(this.amountAddedToPrizePool);
		s.append("\n");
		s.append("\tamountAddedToChipStack = ");
		s.append(this.amountAddedToChipStack);
		s.append("\n");
		return s.toString();
	}
}
