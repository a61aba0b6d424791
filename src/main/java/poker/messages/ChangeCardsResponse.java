package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.ChangeCardsResult;

/**
    Response carrying the result of a card change.
*/
public class ChangeCardsResponse extends ContextMessage {
    // variables
    public ChangeCardsResult result;

    // constructors
    public ChangeCardsResponse() {
    }
    public ChangeCardsResponse(SessionId sessionId) {
        super(sessionId);
    }
    // accessor methods
    public ChangeCardsResult getResult() {
        return result;
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1030);
        // writeByte keeps only the low 8 bits and readByte returns them signed. Only values in
        // -128..127 survive the round trip unchanged. result must be set, or this throws
        // NullPointerException.
        out.writeByte(result.getValue());
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        // A new result is built from the raw byte, with no range check here.
        result = new ChangeCardsResult(in.readByte());
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("ChangeCardsResponse:\n");
        buf.append("\tresult = ");
        buf.append(result);
        buf.append("\n");
        return buf.toString();
    }
}
