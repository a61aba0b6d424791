/*
 * Returns a CancelReservationResult as the one byte from getValue after a short type code, and
 * read wraps that byte in a new CancelReservationResult.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.messages2.CancelReservationResult;

public class CancelReservationResponse extends ContextMessage {

  public CancelReservationResponse(SessionId sessionId) {
    super(sessionId);
  }

  public CancelReservationResponse() {}

  public CancelReservationResult result;


  @Override
  public void write (DataOutput out) throws IOException {
    out.writeShort(1090);
    // The result has no presence flag and must be set before write.
    out.writeByte(result.getValue());
  }

  @Override
  public void read (DataInput in) throws IOException {
    result = new CancelReservationResult(in.readByte());
  }

  @Override
  public String toString () {
    // The result shows as null when it is unset.
    StringBuffer sb = new StringBuffer();
    sb.append("CancelReservationResponse:\n");
    sb.append("\tresult = ");
    sb.append(result);
    sb.append("\n");
    return sb.toString();
  }
}
