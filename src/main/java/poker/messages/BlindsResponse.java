/*
 * Returns a BlindsResult as the single byte from getValue after a short type code; read wraps the
 * next byte in a new BlindsResult.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.messages2.BlindsResult;

public class BlindsResponse extends ContextMessage {

  public BlindsResponse(SessionId sessionId) {
    super(sessionId);
  }

  public BlindsResponse() {}

  public BlindsResult result;


  @Override
  public void write (DataOutput out) throws IOException {
    out.writeShort(1046);
    // The result has no presence flag, so it must be non-null.
    out.writeByte(result.getValue());
  }

  @Override
  public void read (DataInput in) throws IOException {
    result = new BlindsResult(in.readByte());
  }

  @Override
  public String toString () {
    StringBuffer sb = new StringBuffer();
    sb.append("BlindsResponse:\n");
    sb.append("\tresult = ");
    sb.append(result);
    sb.append("\n");
    return sb.toString();
  }
}
