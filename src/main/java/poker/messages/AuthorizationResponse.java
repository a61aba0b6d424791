/*
 * Sends an AuthorizationResponseResult as one byte behind a short type code, and read turns that
 * byte back into a new AuthorizationResponseResult; the message has no other payload.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.messages2.AuthorizationResponseResult;

public class AuthorizationResponse extends ContextMessage {

  public AuthorizationResponse(SessionId sessionId) {
    super(sessionId);
  }

  public AuthorizationResponse() {}

  public AuthorizationResponseResult result;


  @Override
  public void write (DataOutput out) throws IOException {
    out.writeShort(1015);
    // The result has no presence flag, so it must be set before write is called.
    out.writeByte(result.getResult());
  }

  @Override
  public void read (DataInput in) throws IOException {
    result = new AuthorizationResponseResult(in.readByte());
  }

  @Override
  public String toString () {
    // The result prints through its own toString, or as null when it is unset.
    StringBuffer sb = new StringBuffer();
    sb.append("AuthorizationResponse:\n");
    sb.append("\tresult = ");
    sb.append(result);
    sb.append("\n");
    return sb.toString();
  }
}
