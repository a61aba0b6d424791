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
    Broadcast carrying the high cards dealt to decide the
    dealer button, and the resulting dealer button index.
*/
public class HighCardForButtonBroadcast extends ContextMessage {
    // variables
    public List playerCards; // of PlayerCards
    public Integer dealerButtonIndex;

    // constructors
    public HighCardForButtonBroadcast() {
    }
    public HighCardForButtonBroadcast(SessionId sessionId) {
        super(sessionId);
    }
    // accessor methods
    public List getPlayerCards() {
        return playerCards;
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1038);
        // The list comes before the button index. The int sits right after the list's bytes, so
        // read() can only reach it once the list is fully decoded.
        ListCodec.writeSerializables(playerCards, out);
        // dealerButtonIndex must be set. A null throws NullPointerException after the list has
        // already been written.
        out.writeInt(dealerButtonIndex);
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        // Entries decode as PlayerCards, so the list must hold only PlayerCards.
        playerCards = ListCodec.readSerializables(PlayerCards.class, in);
        dealerButtonIndex = in.readInt();
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("HighCardForButtonBroadcast:\n");
        buf.append("\tplayerCards = ");
        buf.append(playerCards);
        buf.append("\n");
        buf.append("\tdealerButtonIndex = ");
        buf.append(dealerButtonIndex);
        buf.append("\n");
        return buf.toString();
    }
}
