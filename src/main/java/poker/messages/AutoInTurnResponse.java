/*
 * Returns an AutoInTurnResult as a single byte following a short type code, and read rebuilds it
 * from that byte through the AutoInTurnResult constructor.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.messages2.AutoInTurnResult;

public class AutoInTurnResponse extends ContextMessage {

  public AutoInTurnResponse(SessionId sessionId) {
    super(sessionId);
  }

  public AutoInTurnResponse() {}

  public AutoInTurnResult result;


  @Override
  public void write (DataOutput out) throws IOException {
    out.writeShort(1007);
    // The result has no presence flag, so it must be non-null here.
    out.writeByte(result.getResult());
  }

  @Override
  public void read (DataInput in) throws IOException {
    result = new AutoInTurnResult(in.readByte());
  }

  @Override
  public String toString () {
    StringBuffer sb = new StringBuffer();
    sb.append("AutoInTurnResponse:\n");
    sb.append("\tresult = ");
    sb.append(result);
    sb.append("\n");
    return sb.toString();
  }
}
