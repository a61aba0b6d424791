/*
 * Holds one Byte, allInProtects, sent as exactly one byte; the stream constructor fills it
 * immediately unless given null input.
 */
package poker.messages2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import protocol.BinaryRecord;

public final class PublicPreferences implements BinaryRecord {
	
	public PublicPreferences() {
		super();
	}
	
	public PublicPreferences(DataInput input) throws IOException {
		super();
		if (input != null) readFrom(input);
	}
	
	@Override
	public void writeTo(DataOutput output) throws IOException {
		// Throws NullPointerException if allInProtects was never set or read.
		output.writeByte(allInProtects.byteValue());
	}
	
	@Override
	public void readFrom(DataInput input) throws IOException {
		allInProtects = input.readByte();
	}
	
	@Override
	public String toString() { 	
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("T_PublicPreferences:\n");
		buffer.append("\tallInProtects = ");
		buffer.append(allInProtects);
		buffer.append("\n");
		
		return buffer.toString();
	}
	
	/**
	 * Exposed only as a public field; there is no getter.
	 */
	public Byte allInProtects;
}
