/*
 * Carries a single ante result, sent as the byte from AnteResult.getResult after a short type code
 * and rebuilt on read by passing that byte to the AnteResult constructor.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.messages2.AnteResult;

public class AnteResponse extends ContextMessage {

  public AnteResponse(SessionId sessionId) {
    super(sessionId);
  }

  public AnteResponse() {}

  public AnteResult result;


  @Override
  public void write (DataOutput out) throws IOException {
    out.writeShort(1073);
    // The result has no presence flag, so it must be non-null before write.
    out.writeByte(result.getResult());
  }

  @Override
  public void read (DataInput in) throws IOException {
    result = new AnteResult(in.readByte());
  }

  @Override
  public String toString () {
    StringBuffer sb = new StringBuffer();
    sb.append("AnteResponse:\n");
    sb.append("\tresult = ");
    sb.append(result);
    sb.append("\n");
    return sb.toString();
  }
}
