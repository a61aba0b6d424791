package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.Credits;

/**
    Indication asking for a forced bring-in decision.
    The big amount is optional and is preceded by a presence flag.
*/
public class ForcedBringInDecisionIndication extends ContextMessage {
    // variables
    public Integer decisionTime;
    public Credits smallAmount;
    public Credits bigAmount;

    // constructors
    public ForcedBringInDecisionIndication() {
    }
    public ForcedBringInDecisionIndication(SessionId sessionId) {
        super(sessionId);
    }
    // accessor methods
    public Integer getDecisionTime() {
        return decisionTime;
    }
    public Credits getSmallAmount() {
        return smallAmount;
    }
    public Credits getBigAmount() {
        return bigAmount;
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1068);
        // decisionTime must be set, because a null is unboxed and throws NullPointerException.
        out.writeInt(decisionTime);
        smallAmount.writeTo(out);
        // bigAmount is optional. A presence byte, 1 or 0, comes first, and the Credits bytes
        // follow only when bigAmount is set. smallAmount has no flag and must be non-null.
        out.writeByte(bigAmount != null? 1:0);
        if (bigAmount != null) {
            bigAmount.writeTo(out);
        }
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        decisionTime = in.readInt();
        smallAmount = new Credits(in);
        // Only a flag of exactly 1 reads a bigAmount. Any other byte counts as absent, and
        // bigAmount is not assigned, so it stays null on a fresh object.
        if (in.readByte() == 1) {
            bigAmount = new Credits(in);
        }
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("ForcedBringInDecisionIndication:\n");
        buf.append("\tdecisionTime = ");
        buf.append(decisionTime);
        buf.append("\n");
        buf.append("\tsmallAmount = ");
        buf.append(smallAmount);
        buf.append("\n");
        buf.append("\tbigAmount = ");
        buf.append(bigAmount);
        buf.append("\n");
        return buf.toString();
    }
}
