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
    Indication carrying the changed cards.
*/
public class CardsChangedIndication extends ContextMessage {
    // variables
    public List cards; // Card

    // constructors
    public CardsChangedIndication() {
    }
    public CardsChangedIndication(SessionId sessionId) {
        super(sessionId);
    }
    // accessor methods
    public List getCards() {
        // Returns the field itself, not a copy, so changes made through it alter what write()
        // sends.
        return cards;
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        // read() skips this id, so the caller must have consumed it.
        out.writeShort(1034);
        // ListCodec gets the list with no element type, but read() rebuilds every element as Card.
        // Each element written here must therefore use Card's encoding.
        ListCodec.writeSerializables(cards, out);
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        cards = ListCodec.readSerializables(Card.class, in);
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("CardsChangedIndication:\n");
        buf.append("\tcards = ");
        buf.append(cards);
        buf.append("\n");
        return buf.toString();
    }
}
