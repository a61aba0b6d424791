/*
 * Carries five long settings that travel as a fixed 40-byte block, eight bytes per field, in
 * declaration order. write and read list the fields in the same order, and the stream constructor
 * reads straight away unless it is given null.
 */
package app.net.types;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TimeBankSettings implements BinaryRecord {
	
	public Long initialTime;
	public Long maxTime;
	public Long increase;
	public Long finalTableIncrease;
	public Long levelIncreaseFrequence;
	
	public TimeBankSettings(){
	}
	
	public TimeBankSettings(DataInput input) throws IOException{
		if(input != null)
			read(input);
	}
	
	
	@Override
	public void write(DataOutput output) throws IOException{
		// Every field must be non-null, since each is unboxed with longValue; a null stops the
		// write part-way, after the earlier longs are already on the stream.
		output.writeLong(initialTime.longValue());
		output.writeLong(maxTime.longValue());
		output.writeLong(increase.longValue());
		output.writeLong(finalTableIncrease.longValue());
		output.writeLong(levelIncreaseFrequence.longValue());
	}
	
	@Override
	public void read(DataInput input) throws IOException{
		initialTime = input.readLong();
		maxTime = input.readLong();
		increase = input.readLong();
		finalTableIncrease = input.readLong();
		levelIncreaseFrequence = input.readLong();
	}
	
	@Override
	public String toString(){
		StringBuffer s = new StringBuffer();
		s.append("T_TimeBankSettings:\n");
		s.append("\tinitialTime = ");s.append(initialTime);s.append("\n");
		s.append("\tmaxTime = ");s.append(maxTime);s.append("\n");
		s.append("\tincrease = ");s.append(increase);s.append("\n");
		s.append("\tfinalTableIncrease = ");s.append(finalTableIncrease);s.append("\n");
		s.append("\tlevelIncreaseFrequence = ");s.append(levelIncreaseFrequence);s.append("\n");
		return s.toString();
	}

}
