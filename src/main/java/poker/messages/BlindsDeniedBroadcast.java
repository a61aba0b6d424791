/*
 * Broadcasts one participant index as a single byte following a short type code, and read restores
 * that byte into participantIndex and nothing else.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class BlindsDeniedBroadcast extends ContextMessage {

  public BlindsDeniedBroadcast(SessionId sessionId) {
    super(sessionId);
  }

  public BlindsDeniedBroadcast() {}

  public Byte participantIndex;


  public Byte getParticipantIndex() {return participantIndex;}


  @Override
  public void write (DataOutput out) throws IOException {
    out.writeShort(1052);
    // Byte.byteValue on a null participantIndex throws, so the index must be set first.
    out.writeByte(participantIndex.byteValue());
  }

  @Override
  public void read (DataInput in) throws IOException {
    participantIndex = Byte.valueOf(in.readByte());
  }

  @Override
  public String toString () {
    // A missing index prints as null.
    StringBuffer sb = new StringBuffer();
    sb.append("BlindsDeniedBroadcast:\n");
    sb.append("\tparticipantIndex = ");
    sb.append(participantIndex);
    sb.append("\n");
    return sb.toString();
  }
}
