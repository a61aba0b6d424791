package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.Credits;

/**
    Broadcast carrying the amount of chips reserved
    by a participant.
*/
public class ReserveChipsBroadcast extends ContextMessage {
    // variables
    public Credits amount; // credits
    public Byte participantIndex; // byte

    // constructors
    public ReserveChipsBroadcast() {
    }
    public ReserveChipsBroadcast(SessionId sessionId) {
        super(sessionId);
    }
    // accessor methods
    public Credits getAmount() {
        return amount;
    }
    public Byte getParticipantIndex() {
        return participantIndex;
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1067);
        // Here the amount comes before the participant index, the reverse of
        // ForcedBringInPaidBroadcast. read() follows this order, so both sides must change
        // together.
        amount.writeTo(out);
        // The index is one signed byte. A null participantIndex throws NullPointerException after
        // the amount is already written.
        out.writeByte(participantIndex.byteValue());
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        // Credits reads its own bytes, and the index byte is taken right after them.
        amount = new Credits(in);
        participantIndex = in.readByte();
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("ReserveChipsBroadcast:\n");
        buf.append("\tamount = ");
        buf.append(amount);
        buf.append("\n");
        buf.append("\tparticipantIndex = ");
        buf.append(participantIndex);
        buf.append("\n");
        return buf.toString();
    }
}
