/*
 * Describes buy-in limits as a BinaryRecord: a required account balance, then an optional minimum
 * and maximum buy-in, each with a presence byte and each followed by an adjustment type code.
 * writeTo and readFrom walk the same sequence.
 */
package poker.messages2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import protocol.BinaryRecord;

public final class ReserveChipsOptions implements BinaryRecord {
	
	public ReserveChipsOptions() {
		super();
	}
	
	public ReserveChipsOptions(DataInput input) throws IOException {
		super();
		if (input != null) readFrom(input);
	}

	public Credits getAccountBalance() {return accountBalance; }
	public Credits getMinBuyIn() {return minBuyIn; }
	public Credits getMaxBuyIn() {return maxBuyIn; }
	
	/**
	 * Wire order interleaves limits and adjustments: balance, min flag, optional min, min
	 * adjustment, max flag, optional max, max adjustment. With both limits null the output is the
	 * balance, 0, a code byte, 0, a code byte.
	 */
	@Override
	public void writeTo(DataOutput output) throws IOException {
		accountBalance.write(output);
		output.writeByte(minBuyIn != null ? 1 : 0);
		if(minBuyIn != null) {
			minBuyIn.write(output);
		}
		// The adjustment code is written even when minBuyIn is absent, so minBuyAdjustment must be
		// non-null in every case.
		output.writeByte(minBuyAdjustment.getValue());
		output.writeByte(maxBuyIn != null ? 1 : 0);
		if(maxBuyIn != null) {
			maxBuyIn.write(output);
		}
		output.writeByte(maxBuyAdjustment.getValue());
	}
	
	@Override
	public void readFrom(DataInput input) throws IOException {
		accountBalance = new Credits(input);
		// Any flag value other than 1 skips the Credits read and keeps the previous minBuyIn.
		if(input.readByte() == 1) {
			minBuyIn = new Credits(input);
		}
		minBuyAdjustment = new MinBuyInAdjustmentType((int)input.readByte());
		
		if(input.readByte() == 1) {
			maxBuyIn = new Credits(input);
		}
		maxBuyAdjustment = new MaxBuyInAdjustmentType((int)input.readByte());
	}
	
	@Override
	public String toString() { 	
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("T_ReserveChipsOptions:\n");
		buffer.append("\taccountBalance = ");
		buffer.append(accountBalance);
		buffer.append("\n");
		buffer.append("\tminBuyIn = ");
		buffer.append(minBuyIn);
		buffer.append("\n");
		buffer.append("\tminBuyAdjustment = ");
		buffer.append(minBuyAdjustment);
		buffer.append("\n");
		buffer.append("\tmaxBuyIn = ");
		buffer.append(maxBuyIn);
		buffer.append("\n");
		buffer.append("\tmaxBuyAdjustment = ");
		buffer.append(maxBuyAdjustment);
		buffer.append("\n");
		
		return buffer.toString();
	}
	
	public Credits accountBalance;
	public Credits minBuyIn;
	public MinBuyInAdjustmentType minBuyAdjustment;
	public Credits maxBuyIn;
	public MaxBuyInAdjustmentType maxBuyAdjustment;
}
