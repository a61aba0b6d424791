/*
 * Carries a BlindsInfo and an allowed time for a session. write emits a short type code, lets
 * BlindsInfo write itself, then writes the time as a four-byte int. read builds BlindsInfo from
 * the stream first, so the int that follows lines up.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.messages2.BlindsInfo;

public class BlindsDecisionIndication extends ContextMessage {

  public BlindsDecisionIndication(SessionId sessionId) {
    super(sessionId);
  }

  public BlindsDecisionIndication() {}

  public BlindsInfo info;
  public Integer timeAllowed;


  public BlindsInfo getInfo() {return info;}

  public Integer getTimeAllowed() {return timeAllowed;}


  @Override
  public void write (DataOutput out) throws IOException {
    out.writeShort(1011);
    info.write(out);
    // Neither field has a presence flag, so a null info or timeAllowed throws.
    out.writeInt(timeAllowed.intValue());
  }

  @Override
  public void read (DataInput in) throws IOException {
    info = new BlindsInfo(in);
    timeAllowed = Integer.valueOf(in.readInt());
  }

  @Override
  public String toString () {
    StringBuffer sb = new StringBuffer();
    sb.append("BlindsDecisionIndication:\n");
    sb.append("\tinfo = ");
    sb.append(info);
    sb.append("\n");
    sb.append("\ttimeAllowed = ");
    sb.append(timeAllowed);
    sb.append("\n");
    return sb.toString();
  }
}
