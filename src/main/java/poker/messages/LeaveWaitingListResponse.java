package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.LeaveWaitingListResult;

/**
    Response carrying the result of a request to leave
    the waiting list.
*/
public class LeaveWaitingListResponse extends ContextMessage {
    // variables
    public LeaveWaitingListResult result;

    // constructors
    public LeaveWaitingListResponse() {
    }
    public LeaveWaitingListResponse(SessionId sessionId) {
        super(sessionId);
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        // read() starts after this id.
        out.writeShort(1020);
        // Only the low 8 bits of the value are written, and readByte sign-extends them. A value
        // outside -128..127 reads back different. result must not be null.
        out.writeByte(result.getValue());
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        // No check on the byte is made here.
        result = new LeaveWaitingListResult(in.readByte());
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("LeaveWaitingListResponse:\n");
        buf.append("\tresult = ");
        buf.append(result);
        buf.append("\n");
        return buf.toString();
    }
}
