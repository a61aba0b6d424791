package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

import app.job.SessionId;
import app.protocol.io.ListCodec;
import messaging.ContextMessage;
import poker.messages2.Card;

/**
    Indication carrying the pocket cards that were dealt.
*/
public class DealIndication extends ContextMessage {
    // variables
    public List pocketCards; // of Card

    // constructors
    public DealIndication() {
    }
    public DealIndication(SessionId sessionId) {
        super(sessionId);
    }
    // accessor methods
    public List getPocketCards() {
        // Returns the live field, not a copy.
        return pocketCards;
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        // read() expects the stream to be already past this id.
        out.writeShort(1040);
        // read() decodes each entry as Card, so pocketCards must hold Card objects only.
        ListCodec.writeSerializables(pocketCards, out);
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        pocketCards = ListCodec.readSerializables(Card.class, in);
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("DealIndication:\n");
        buf.append("\tpocketCards = ");
        buf.append(pocketCards);
        buf.append("\n");
        return buf.toString();
    }
}
