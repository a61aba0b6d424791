/*
 * Sends one participant index byte after a short type code and carries no card data. read restores
 * only that index.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class CardDiscardedBroadcast extends ContextMessage {

  public CardDiscardedBroadcast(SessionId sessionId) {
    super(sessionId);
  }

  public CardDiscardedBroadcast() {}

  /**
   * There is no getter, unlike the other single-index broadcasts, so callers read this public
   * field directly.
   */
  public Byte participantIndex;
  
  @Override
  public void write (DataOutput out) throws IOException {
    out.writeShort(1113);
    // A null participantIndex throws here on unboxing.
    out.writeByte(participantIndex.byteValue());
  }

  @Override
  public void read (DataInput in) throws IOException {
    participantIndex = Byte.valueOf(in.readByte());
  }

  @Override
  public String toString () {
    StringBuffer sb = new StringBuffer();
    sb.append("CardDiscardedBroadcast:\n");
    sb.append("\tparticipantIndex = ");
    sb.append(participantIndex);
    sb.append("\n");
    return sb.toString();
  }
}
