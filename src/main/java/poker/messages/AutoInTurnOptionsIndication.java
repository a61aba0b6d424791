/*
 * Carries the list of available AutoInTurnOption values plus an optional current selection. write
 * emits a short type code, the list through ListCodec, then a presence byte and the selection
 * byte. read decodes the list as AutoInTurnOption elements before it checks the flag, so the two
 * steps must stay in this order on both sides.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import app.protocol.io.ListCodec;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import poker.messages2.AutoInTurnOption;

public class AutoInTurnOptionsIndication extends ContextMessage {

  public AutoInTurnOptionsIndication(SessionId sessionId) {
    super(sessionId);
  }

  public AutoInTurnOptionsIndication() {}

  /**
   * This is a raw List, and read fills it with AutoInTurnOption elements decoded by ListCodec.
   */
  public List options;
  public AutoInTurnOption currentSelection;


  public List getOptions() {return options;}

  public AutoInTurnOption getCurrentSelection() {return currentSelection;}


  @Override
  public void write (DataOutput out) throws IOException {
    out.writeShort(1009);
    ListCodec.writeSerializables(options, out);
    // presence flag for the optional selection
    out.writeByte(currentSelection != null ? (byte)1:(byte)0);
    if (currentSelection != null) {
      out.writeByte(currentSelection.getOption());
    }
  }

  @Override
  public void read (DataInput in) throws IOException {
    options = ListCodec.readSerializables(AutoInTurnOption.class, in);
    // The selection byte is read only when the flag is exactly 1; otherwise currentSelection keeps
    // its previous value.
    if (in.readByte() == (byte)1) {
      currentSelection = new AutoInTurnOption(in.readByte());
    }
  }

  @Override
  public String toString () {
    StringBuffer sb = new StringBuffer();
    sb.append("AutoInTurnOptionsIndication:\n");
    sb.append("\toptions = ");
    sb.append(options);
    sb.append("\n");
    sb.append("\tcurrentSelection = ");
    sb.append(currentSelection);
    sb.append("\n");
    return sb.toString();
  }
}
