package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;

/**
    Broadcast carrying the new decision time and the
    available time bank.
*/
public class ExtraDecisionTimeBroadcast extends ContextMessage {
    // variables
    public Integer newTime;
    public Integer availableTimeBank;

    // constructors
    public ExtraDecisionTimeBroadcast() {
    }
    public ExtraDecisionTimeBroadcast(SessionId sessionId) {
        super(sessionId);
    }
    // accessor methods
    public Integer getNewTime() {
        // Returns null until the field is set or read.
        return newTime;
    }
    public Integer getAvailableTimeBank() {
        return availableTimeBank;
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1054);
        // newTime then availableTimeBank, four bytes each, in the same order read() uses. Since
        // both are ints, a swapped order would go unnoticed rather than fail.
        out.writeInt(newTime);
        // If only this field is null, the NullPointerException comes after newTime is already in
        // out, leaving a partial message there.
        out.writeInt(availableTimeBank);
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        newTime = in.readInt();
        availableTimeBank = in.readInt();
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("ExtraDecisionTimeBroadcast:\n");
        buf.append("\tnewTime = ");
        buf.append(newTime);
        buf.append("\n");
        buf.append("\tavailableTimeBank = ");
        buf.append(availableTimeBank);
        buf.append("\n");
        return buf.toString();
    }
}
