package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;

/**
    Broadcast telling how many new cards a participant received.
*/
public class CardsChangedBroadcast extends ContextMessage {
    // variables
    public Byte participantIndex; // byte
    /**
     * Both fields are Byte, so each travels as one signed byte in the range -128 to 127.
     */
    public Byte noOfNewCards;     // byte

    // constructors
    public CardsChangedBroadcast() {
    }
    public CardsChangedBroadcast(SessionId sessionId) {
        super(sessionId);
    }
    // accessor methods
    public Byte getParticipantIndex() {
        return participantIndex;
    }
    public Byte getNoOfNewCards() {
        return noOfNewCards;
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        // The type id goes first as two big-endian bytes. read() does not consume it, so the
        // stream must already be past the id when read() is called.
        out.writeShort(1031);
        // The order here must match read(): index first, then count. A null field throws
        // NullPointerException on byteValue(). The whole message is 2 + 1 + 1 = 4 bytes.
        out.writeByte(participantIndex.byteValue());
        out.writeByte(noOfNewCards.byteValue());
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        participantIndex = in.readByte();
        noOfNewCards = in.readByte();
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("CardsChangedBroadcast:\n");
        buf.append("\tparticipantIndex = ");
        buf.append(participantIndex);
        buf.append("\n");
        buf.append("\tnoOfNewCards = ");
        buf.append(noOfNewCards);
        buf.append("\n");
        return buf.toString();
    }
}
