package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;

/**
    Broadcast announcing a discard turn and its decision time.
*/
public class DiscardCardBroadcast extends ContextMessage {
    // variables
    public Integer decisionTime;

    // constructors
    public DiscardCardBroadcast() {
    }
    public DiscardCardBroadcast(SessionId sessionId) {
        super(sessionId);
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1111);
        // decisionTime is unboxed here, so it must be set first, or this throws
        // NullPointerException. It goes out as four big-endian bytes, making the whole message 2 +
        // 4 = 6 bytes.
        out.writeInt(decisionTime);
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        // The int is autoboxed as read, and any value, including a negative one, is accepted.
        decisionTime = in.readInt();
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("DiscardCardBroadcast:\n");
        buf.append("\tdecisionTime = ");
        buf.append(decisionTime);
        buf.append("\n");
        return buf.toString();
    }
}
