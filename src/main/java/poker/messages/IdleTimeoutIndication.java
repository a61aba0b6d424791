package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;

/**
    Indication of an idle timeout.
    It carries no fields.
*/
public class IdleTimeoutIndication extends ContextMessage {
    // constructors
    public IdleTimeoutIndication() {
    }
    public IdleTimeoutIndication(SessionId sessionId) {
        // Only the session id is passed up, since there are no fields.
        super(sessionId);
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        // The id alone is the message. There is no payload, and read() takes nothing from the
        // stream.
        out.writeShort(1103);
    }

    /**
        read - serialization; there are no fields to read
        @param in DataInput stream from which the data fields of this object should be read
    */
    @Override
    public void read(DataInput in) {
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        // Prints just the type name.
        buf.append("IdleTimeoutIndication:\n");
        return buf.toString();
    }
}
