/*
 * Reports an AutoInTurnOption that may be absent. write puts a short type code, a presence byte of
 * 1 or 0, and the option's byte only when the option is present; read checks the flag before
 * reading the option byte.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.messages2.AutoInTurnOption;

public class AutoInTurnChangeIndication extends ContextMessage {

  public AutoInTurnChangeIndication(SessionId sessionId) {
    super(sessionId);
  }

  public AutoInTurnChangeIndication() {}

  public AutoInTurnOption option;


  public AutoInTurnOption getOption() {return option;}


  @Override
  public void write (DataOutput out) throws IOException {
    out.writeShort(1008);
    // presence flag for the optional option
    out.writeByte(option != null ? (byte)1:(byte)0);
    if (option != null) {
      out.writeByte(option.getOption());
    }
  }

  @Override
  public void read (DataInput in) throws IOException {
    // A flag other than 1 consumes just that byte and leaves option unchanged, which is null on a
    // freshly built message.
    if (in.readByte() == (byte)1) {
      option = new AutoInTurnOption(in.readByte());
    }
  }

  @Override
  public String toString () {
    StringBuffer sb = new StringBuffer();
    sb.append("AutoInTurnChangeIndication:\n");
    sb.append("\toption = ");
    sb.append(option);
    sb.append("\n");
    return sb.toString();
  }
}
