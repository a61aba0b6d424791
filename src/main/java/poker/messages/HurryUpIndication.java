package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;

/**
    Indication asking the CLIENT to hurry up.
    It carries no fields.
*/
public class HurryUpIndication extends ContextMessage {
    // constructors
    public HurryUpIndication() {
    }
    public HurryUpIndication(SessionId sessionId) {
        // Passes the session id up. The message carries nothing else.
        super(sessionId);
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        // This is a two-byte id with no payload, so read() consumes nothing further.
        out.writeShort(1121);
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
        // No fields, so only the type name is printed.
        buf.append("HurryUpIndication:\n");
        return buf.toString();
    }
}
