package app.net.types;

import protocol.BinaryRecord;
import app.protocol.io.ListCodec;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * Layout: an int waiting count, then a flag byte in front of each optional field. The reader
 * checks each flag, and the writer sets each flag by whether the field is set.
 */
public final class DynamicState implements BinaryRecord {

	//	requiredFields
	public Integer nrOfWaitingPlayers;

	//	optionalFields
	public Long inactivationDate;
	public List registeredPlayers;

	@Override
	public void write(DataOutput out) throws IOException{
		// Unboxing requires nrOfWaitingPlayers to be set.
		out.writeInt(this.nrOfWaitingPlayers);
		// Flag 0 alone when the date is null, otherwise flag 1 and the date.
		out.writeByte((this.inactivationDate != null) ? 1 : 0);
		if (this.inactivationDate != null) {
			out.writeLong(this.inactivationDate);
		}
		// Flag 0 alone when the list is null, otherwise flag 1 and the encoded list.
		out.writeByte((this.registeredPlayers != null) ? 1 : 0);
		if (this.registeredPlayers != null) {
			ListCodec.writeSerializables(this.registeredPlayers, out);
		}
	}
	@Override
	public void read(DataInput in) throws IOException{
		this.nrOfWaitingPlayers = in.readInt();
		// A flag other than 1 leaves the field null and reads nothing more for it.
		if (in.readByte() == 1) this.inactivationDate = in.readLong();
		if (in.readByte() == 1) this.registeredPlayers = ListCodec.readSerializables(RegisteredPlayerTuple.class, in);
	}

	public DynamicState(){
	}

	/**
	 * A null stream leaves all fields unset.
	 */
	public DynamicState(DataInput in) throws IOException{
		if(in != null){
			read(in);
		}
	}


	public List getRegisteredPlayers() {
		return this.registeredPlayers;
	}

	@Override
	public String toString(){
		final StringBuffer s = new StringBuffer();
		s.append("T_DynamicState:\n");
		s.append("\tnrOfWaitingPlayers = ");
		s.append(this.nrOfWaitingPlayers);
		s.append("\n");
		s.append("\tinactivationDate = ");
		s.append(this.inactivationDate);
		s.append("\n");
		s.append("\tregisteredPlayers = ");
		s.append(this.registeredPlayers);
		s.append("\n");
		return s.toString();
	}

}
