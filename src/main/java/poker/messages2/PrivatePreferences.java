/*
 * Three Boolean preferences sent as three one-byte booleans in the order muck, autoPostBlinds,
 * autoPayAntes; readFrom uses the same order.
 */
package poker.messages2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import protocol.BinaryRecord;

public final class PrivatePreferences implements BinaryRecord {
	
	public PrivatePreferences() {
		super();
	}
	
	/**
	 * Stores the given Boolean objects as they are; passing null for any of them makes writeTo
	 * throw when it unboxes that value.
	 */
	public PrivatePreferences(Boolean muck, Boolean autoPostBlinds, Boolean autoPayAntes) {
		super();
		this.muck = muck;
		this.autoPostBlinds = autoPostBlinds;
		this.autoPayAntes = autoPayAntes;
	}
	
	/**
	 * Decodes the three flags immediately unless input is null, in which case all of them stay
	 * null.
	 */
	public PrivatePreferences(DataInput input) throws IOException {
		super();
		if (input != null) readFrom(input);
	}
	
	public Boolean getMuck() {return muck;}
	public Boolean getAutoPostBlinds() { return autoPostBlinds; }
	/**
	 * autoPayAntes is the only preference with a setter; the others change only through
	 * construction, readFrom or the public fields.
	 */
	public void setAutoPayAntes(Boolean autoPayAntes) {
		this.autoPayAntes = autoPayAntes;
	}
	public Boolean getAutoPayAntes() { return autoPayAntes; }
	
	@Override
	public void writeTo(DataOutput output) throws IOException {
		output.writeBoolean(muck);
		output.writeBoolean(autoPostBlinds);
		output.writeBoolean(autoPayAntes);
	}
	
	@Override
	public void readFrom(DataInput input) throws IOException {
		muck = input.readBoolean();
		autoPostBlinds = input.readBoolean();
		autoPayAntes = input.readBoolean();
	}
	
	@Override
	public String toString() { 	
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("T_PrivatePreferences:\n");
		buffer.append("\tmuck = ");
		buffer.append(muck);
		buffer.append("\n");
		buffer.append("\tautoPostBlinds = ");
		buffer.append(autoPostBlinds);
		buffer.append("\n");
		buffer.append("\tautoPayAntes = ");
		buffer.append(autoPayAntes);
		buffer.append("\n");
		
		return buffer.toString();
	}
	
	public Boolean muck;
	public Boolean autoPostBlinds;
	public Boolean autoPayAntes;
}
