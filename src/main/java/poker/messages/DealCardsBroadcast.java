package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

import app.job.SessionId;
import app.protocol.io.ListCodec;
import messaging.ContextMessage;
import poker.messages2.PlayerCards;

/**
    Broadcast carrying the cards dealt to the players.
*/
public class DealCardsBroadcast extends ContextMessage {
    // variables
    public List playerCards; // of PlayerCards

    // constructors
    public DealCardsBroadcast() {
    }
    public DealCardsBroadcast(SessionId sessionId) {
        super(sessionId);
    }
    // accessor methods
    public List getPlayerCards() {
        // Returns the stored list itself, so edits through it change what write() sends.
        return playerCards;
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        // The two-byte id goes ahead of the list, and read() starts after it.
        out.writeShort(1016);
        // read() decodes every entry with PlayerCards.class, so the list must hold only
        // PlayerCards.
        ListCodec.writeSerializables(playerCards, out);
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        playerCards = ListCodec.readSerializables(PlayerCards.class, in);
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("DealCardsBroadcast:\n");
        buf.append("\tplayerCards = ");
        buf.append(playerCards);
        buf.append("\n");
        return buf.toString();
    }
}
