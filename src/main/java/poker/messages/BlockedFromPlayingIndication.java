/*
 * A message with no payload: write sends only a short type code, read consumes nothing and
 * declares no IOException, and toString prints just the class label.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class BlockedFromPlayingIndication extends ContextMessage {

  public BlockedFromPlayingIndication(SessionId sessionId) {
    super(sessionId);
  }

  public BlockedFromPlayingIndication() {}



  @Override
  public void write (DataOutput out) throws IOException {
    out.writeShort(1101);
  }

  /**
   * There is nothing to read, because write adds no bytes after the type code.
   */
  @Override
  public void read (DataInput in) {
  }

  @Override
  public String toString () {
    StringBuffer sb = new StringBuffer();
    sb.append("BlockedFromPlayingIndication:\n");
    return sb.toString();
  }
}
