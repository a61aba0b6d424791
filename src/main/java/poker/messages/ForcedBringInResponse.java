package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.ForcedBringInResult;

/**
    Response carrying the result of a forced bring-in.
*/
public class ForcedBringInResponse extends ContextMessage {
    // variables
    public ForcedBringInResult result;

    // constructors
    public ForcedBringInResponse() {
    }
    public ForcedBringInResponse(SessionId sessionId) {
        super(sessionId);
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        // read() begins after this id.
        out.writeShort(1070);
        // result must be set. Its value is written as one byte and read back signed, so it must
        // fit in -128..127 to come back equal.
        out.writeByte(result.getValue());
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        // The byte goes to the result constructor with no range check here.
        result = new ForcedBringInResult(in.readByte());
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("ForcedBringInResponse:\n");
        buf.append("\tresult = ");
        buf.append(result);
        buf.append("\n");
        return buf.toString();
    }
}
