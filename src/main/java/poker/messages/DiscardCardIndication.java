package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;

/**
    Indication asking for a discard, with the decision time
    and the available time bank.
*/
public class DiscardCardIndication extends ContextMessage {
    // variables
    public Integer decisionTime;
    public Integer availableTimeBank;

    // constructors
    public DiscardCardIndication() {
    }
    public DiscardCardIndication(SessionId sessionId) {
        super(sessionId);
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        // The message is 2 + 4 + 4 = 10 bytes. Both fields must be non-null, since each is
        // unboxed.
        out.writeShort(1112);
        // Decision time goes before the time bank, matching read(). Both are plain ints, so a swap
        // on one side would exchange the values without any error.
        out.writeInt(decisionTime);
        out.writeInt(availableTimeBank);
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        decisionTime = in.readInt();
        availableTimeBank = in.readInt();
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("DiscardCardIndication:\n");
        buf.append("\tdecisionTime = ");
        buf.append(decisionTime);
        buf.append("\n");
        buf.append("\tavailableTimeBank = ");
        buf.append(availableTimeBank);
        buf.append("\n");
        return buf.toString();
    }
}
