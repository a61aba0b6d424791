package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.JoinWaitingListResult;

/**
    Response carrying the result of a request to join
    the waiting list.
*/
public class JoinWaitingListResponse extends ContextMessage {
    // variables
    public JoinWaitingListResult result;

    // constructors
    public JoinWaitingListResponse() {
    }
    public JoinWaitingListResponse(SessionId sessionId) {
        super(sessionId);
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        // read() is called with the stream already past this id.
        out.writeShort(1018);
        // The result travels as one byte read back signed, so values must fit in -128..127. result
        // must be set, or this throws NullPointerException.
        out.writeByte(result.getValue());
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        // The raw byte goes straight into the result constructor.
        result = new JoinWaitingListResult(in.readByte());
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("JoinWaitingListResponse:\n");
        buf.append("\tresult = ");
        buf.append(result);
        buf.append("\n");
        return buf.toString();
    }
}
