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
    Broadcast carrying community cards.
*/
public class CommunityCardsBroadcast extends ContextMessage {
    // variables
    public List cards; // of Card

    // constructors
    public CommunityCardsBroadcast() {
    }
    public CommunityCardsBroadcast(SessionId sessionId) {
        super(sessionId);
    }
    // accessor methods
    public List getCards() {
        // Hands out the stored list itself, not a copy.
        return cards;
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1041);
        // read() turns every element back into a Card, so the list must hold only Card entries for
        // the message to round-trip.
        ListCodec.writeSerializables(cards, out);
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        // ListCodec creates the list here, and it replaces any earlier value of cards.
        cards = ListCodec.readSerializables(Card.class, in);
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("CommunityCardsBroadcast:\n");
        buf.append("\tcards = ");
        buf.append(cards);
        buf.append("\n");
        return buf.toString();
    }
}
