/*
 * Broadcasts one participant index as a single byte after a short type code, and read restores
 * only that byte.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class AnteDeniedBroadcast extends ContextMessage {

  public AnteDeniedBroadcast(SessionId sessionId) {
    super(sessionId);
  }

  public AnteDeniedBroadcast() {}

  public Byte participantIndex;


  public Byte getParticipantIndex() {return participantIndex;}


  /**
   * participantIndex must be set before writing, because unboxing a null Byte throws.
   */
  @Override
  public void write (DataOutput out) throws IOException {
    out.writeShort(1128);
    out.writeByte(participantIndex.byteValue());
  }

  @Override
  public void read (DataInput in) throws IOException {
    participantIndex = Byte.valueOf(in.readByte());
  }

  @Override
  public String toString () {
    // A null index prints as the text null.
    StringBuffer sb = new StringBuffer();
    sb.append("AnteDeniedBroadcast:\n");
    sb.append("\tparticipantIndex = ");
    sb.append(participantIndex);
    sb.append("\n");
    return sb.toString();
  }
}
