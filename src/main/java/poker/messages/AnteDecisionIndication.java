/*
 * Carries an ante amount and a decision time for a session. write emits a short type code, then
 * the Credits amount, then the time as a four-byte int, and read restores the two fields in that
 * same order.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.messages2.Credits;

public class AnteDecisionIndication extends ContextMessage {

  public AnteDecisionIndication(SessionId sessionId) {
    super(sessionId);
  }

  public AnteDecisionIndication() {}

  public Credits amount;
  public Integer decisionTime;


  public Integer getDecisionTime() {return decisionTime;}


  /**
   * Neither field has a presence flag, so a null amount or decisionTime throws here.
   */
  @Override
  public void write (DataOutput out) throws IOException {
    out.writeShort(1075);
    amount.write(out);
    out.writeInt(decisionTime.intValue());
  }

  /**
   * Reading starts at the amount, because the leading type code written by write is not read back
   * here.
   */
  @Override
  public void read (DataInput in) throws IOException {
    amount = new Credits(in);
    decisionTime = Integer.valueOf(in.readInt());
  }

  @Override
  public String toString () {
    StringBuffer sb = new StringBuffer();
    sb.append("AnteDecisionIndication:\n");
    sb.append("\tamount = ");
    sb.append(amount);
    sb.append("\n");
    sb.append("\tdecisionTime = ");
    sb.append(decisionTime);
    sb.append("\n");
    return sb.toString();
  }
}
