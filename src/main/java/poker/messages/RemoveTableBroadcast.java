package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;

/**
    Broadcast giving the time left until the table is removed.
*/
public class RemoveTableBroadcast extends ContextMessage {
    // variables
    public Integer timeToRemoval;

    // constructors
    public RemoveTableBroadcast() {
    }
    public RemoveTableBroadcast(SessionId sessionId) {
        super(sessionId);
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1107);
        // timeToRemoval must be set before writing. It goes out as a four-byte signed int, and any
        // value, zero or negative included, passes unchecked.
        out.writeInt(timeToRemoval);
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        // Any int is accepted as read.
        timeToRemoval = in.readInt();
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("RemoveTableBroadcast:\n");
        buf.append("\ttimeToRemoval = ");
        // Prints null if the field was never set.
        buf.append(timeToRemoval);
        buf.append("\n");
        return buf.toString();
    }
}
