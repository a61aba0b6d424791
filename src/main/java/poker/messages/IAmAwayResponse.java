package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.IAmAwayResult;

/**
    Response carrying the result of an I-am-away request.
*/
public class IAmAwayResponse extends ContextMessage {
    // variables
    public IAmAwayResult result;

    // constructors
    public IAmAwayResponse() {
    }
    public IAmAwayResponse(SessionId sessionId) {
        super(sessionId);
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        // read() starts after this id.
        out.writeShort(1094);
        // result is written as one byte. getValue() must give a value in -128..127 to read back
        // equal, and result must not be null.
        out.writeByte(result.getValue());
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        // Wraps the raw byte without checking it.
        result = new IAmAwayResult(in.readByte());
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("IAmAwayResponse:\n");
        buf.append("\tresult = ");
        buf.append(result);
        buf.append("\n");
        return buf.toString();
    }
}
