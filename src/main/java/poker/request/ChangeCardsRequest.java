/*
 * Sends the cards a player wants to exchange as the fixed two-byte code followed by a list in
 * ListCodec's encoding; read decodes that list back with Card as the element type.
 */
package poker.request;

import messaging.ContextMessage;

import poker.messages2.Card;

import app.protocol.io.ListCodec;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public class ChangeCardsRequest extends ContextMessage {

    /**
     * Elements are rebuilt as Card objects on read, so anything put in this list must serialize in
     * Card's layout.
     */
    public List cards;

    public void setCards(List cards) {
        this.cards = cards;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1029);
        ListCodec.writeSerializables(cards, out);
    }

    @Override
    public void read(DataInput in) throws IOException {
        cards = ListCodec.readSerializables(Card.class, in);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ChangeCardsRequest:\n");
        sb.append("\tcards = "); sb.append(this.cards); sb.append("\n");
        return sb.toString();
    }
    
}
