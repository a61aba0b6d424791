package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.BringInType;
import poker.messages2.Credits;

/**
    Broadcast telling that a participant paid a forced bring-in,
    with the type of payment and the amount.
*/
public class ForcedBringInPaidBroadcast extends ContextMessage {
    // variables
    public Byte participantIndex; // byte
    public BringInType decision;
    public Credits amount;

    // constructors
    public ForcedBringInPaidBroadcast() {
    }
    public ForcedBringInPaidBroadcast(SessionId sessionId) {
        super(sessionId);
    }
    // accessor methods
    public Byte getParticipantIndex() {
        return participantIndex;
    }
    public BringInType getDecision() {
        return decision;
    }
    public Credits getAmount() {
        return amount;
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1071);
        // The order is index byte, decision byte, then the Credits encoding. read() takes them in
        // this order, so any change must be made on both sides together.
        out.writeByte(participantIndex.byteValue());
        // Only the low 8 bits of the decision value go out, and read() gets them back signed.
        // Decision values must fit in -128..127 to round-trip.
        out.writeByte(decision.getValue());
        amount.writeTo(out);
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        participantIndex = in.readByte();
        decision = new BringInType(in.readByte());
        // Credits consumes its own bytes here, matching amount.writeTo() at the end of write().
        // Nothing marks where they end.
        amount = new Credits(in);
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("ForcedBringInPaidBroadcast:\n");
        buf.append("\tparticipantIndex = ");
        buf.append(participantIndex);
        buf.append("\n");
        buf.append("\tdecision = ");
        buf.append(decision);
        buf.append("\n");
        buf.append("\tamount = ");
        buf.append(amount);
        buf.append("\n");
        return buf.toString();
    }
}
