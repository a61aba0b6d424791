package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.DiscardCardResult;

/**
    Response carrying the result of a discard.
*/
public class DiscardCardResponse extends ContextMessage {
    // variables
    public DiscardCardResult result;

    // constructors
    public DiscardCardResponse() {
    }
    public DiscardCardResponse(SessionId sessionId) {
        super(sessionId);
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1110);
        // Only the low 8 bits of getValue() are written, and readByte sign-extends them. A value
        // outside -128..127 does not read back equal. result must not be null.
        out.writeByte(result.getValue());
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        // The raw byte is wrapped with no check on its value.
        result = new DiscardCardResult(in.readByte());
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("DiscardCardResponse:\n");
        buf.append("\tresult = ");
        buf.append(result);
        buf.append("\n");
        return buf.toString();
    }
}
