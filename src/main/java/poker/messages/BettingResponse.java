/*
 * Sends a BettingActionResult as the one byte from getValue, written after a short type code; read
 * wraps the next byte in a new BettingActionResult.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.messages2.BettingActionResult;

public class BettingResponse extends ContextMessage {

  public BettingResponse(SessionId sessionId) {
    super(sessionId);
  }

  public BettingResponse() {}

  public BettingActionResult result;


  @Override
  public void write (DataOutput out) throws IOException {
    out.writeShort(1005);
    // The result has no presence flag, so it must be set before writing.
    out.writeByte(result.getValue());
  }

  @Override
  public void read (DataInput in) throws IOException {
    result = new BettingActionResult(in.readByte());
  }

  @Override
  public String toString () {
    StringBuffer sb = new StringBuffer();
    sb.append("BettingResponse:\n");
    sb.append("\tresult = ");
    sb.append(result);
    sb.append("\n");
    return sb.toString();
  }
}
