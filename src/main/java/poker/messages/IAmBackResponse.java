package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.IAmBackResult;

/**
    Response carrying the result of an I-am-back request.
*/
public class IAmBackResponse extends ContextMessage {
    // variables
    public IAmBackResult result;

    // constructors
    public IAmBackResponse() {
    }
    public IAmBackResponse(SessionId sessionId) {
        super(sessionId);
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        // read() expects the id already consumed.
        out.writeShort(1051);
        // One byte carries the result, so its value must lie in -128..127 to survive readByte
        // unchanged. A null result throws NullPointerException.
        out.writeByte(result.getValue());
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        // The byte is wrapped as read, with no range check.
        result = new IAmBackResult(in.readByte());
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("IAmBackResponse:\n");
        buf.append("\tresult = ");
        buf.append(result);
        buf.append("\n");
        return buf.toString();
    }
}
