/*
 * Wraps one AuthorizationResult for a session, encoded as a short type code followed by the byte
 * from getResult. read takes back only that byte and wraps it in a new AuthorizationResult.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.messages2.AuthorizationResult;

public class AuthorizationIndication extends ContextMessage {

  public AuthorizationIndication(SessionId sessionId) {
    super(sessionId);
  }

  public AuthorizationIndication() {}

  public AuthorizationResult result;


  @Override
  public void write (DataOutput out) throws IOException {
    out.writeShort(1024);
    // A null result throws here, because no presence flag is written for it.
    out.writeByte(result.getResult());
  }

  @Override
  public void read (DataInput in) throws IOException {
    result = new AuthorizationResult(in.readByte());
  }

  @Override
  public String toString () {
    StringBuffer sb = new StringBuffer();
    sb.append("AuthorizationIndication:\n");
    sb.append("\tresult = ");
    sb.append(result);
    sb.append("\n");
    return sb.toString();
  }
}
