/*
 * Carries a list of cards for a session. write emits a short type code and hands the list to
 * ListCodec, while read asks ListCodec to decode Card elements back into the cards field.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import app.protocol.io.ListCodec;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import poker.messages2.Card;

public class CardDiscardedIndication extends ContextMessage {

  public CardDiscardedIndication(SessionId sessionId) {
    super(sessionId);
  }

  public CardDiscardedIndication() {}

  /**
   * This is a raw List filled with Card elements on read, and it has no getter, so callers use the
   * field itself.
   */
  public List cards;


  @Override
  public void write (DataOutput out) throws IOException {
    out.writeShort(1114);
    ListCodec.writeSerializables(cards, out);
  }

  @Override
  public void read (DataInput in) throws IOException {
    cards = ListCodec.readSerializables(Card.class, in);
  }

  @Override
  public String toString () {
    StringBuffer sb = new StringBuffer();
    sb.append("CardDiscardedIndication:\n");
    sb.append("\tcards = ");
    // The list prints through its own toString, or as null when it is unset.
    sb.append(cards);
    sb.append("\n");
    return sb.toString();
  }
}
