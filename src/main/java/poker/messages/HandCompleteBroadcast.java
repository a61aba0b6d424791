package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;

/**
    Broadcast announcing that a hand is complete.
    It carries no fields.
*/
public class HandCompleteBroadcast extends ContextMessage {
    // constructors
    public HandCompleteBroadcast() {
    }
    public HandCompleteBroadcast(SessionId sessionId) {
        super(sessionId);
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        // This two-byte id is the whole message. read() therefore consumes nothing and declares no
        // IOException.
        out.writeShort(1036);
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
        // With no fields, the text holds only the type name.
        StringBuffer buf = new StringBuffer();
        buf.append("HandCompleteBroadcast:\n");
        return buf.toString();
    }
}
