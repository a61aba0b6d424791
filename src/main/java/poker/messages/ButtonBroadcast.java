/*
 * Broadcasts the dealer button index, written as a full four-byte int after a short type code
 * rather than the single byte these messages use for participant indices. read restores it as an
 * Integer.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ButtonBroadcast extends ContextMessage {

  public ButtonBroadcast(SessionId sessionId) {
    super(sessionId);
  }

  public ButtonBroadcast() {}

  public Integer dealerButtonIndex;


  public Integer getDealerButtonIndex() {return dealerButtonIndex;}


  @Override
  public void write (DataOutput out) throws IOException {
    out.writeShort(1043);
    // A null dealerButtonIndex throws on unboxing, so it must be set before writing.
    out.writeInt(dealerButtonIndex.intValue());
  }

  @Override
  public void read (DataInput in) throws IOException {
    dealerButtonIndex = Integer.valueOf(in.readInt());
  }

  @Override
  public String toString () {
    StringBuffer sb = new StringBuffer();
    sb.append("ButtonBroadcast:\n");
    sb.append("\tdealerButtonIndex = ");
    sb.append(dealerButtonIndex);
    sb.append("\n");
    return sb.toString();
  }
}
