/*
 * Serializes a participant index and an optional paid amount. write emits a short type code, a
 * presence byte, the Credits amount only when it is present, then the index byte. read mirrors
 * that order, starting after the type code.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.messages2.Credits;

public class AntePaidBroadcast extends ContextMessage {

  public AntePaidBroadcast(SessionId sessionId) {
    super(sessionId);
  }

  public AntePaidBroadcast() {}

  public Credits amountPaid;
  public Byte participantIndex;


  public Credits getAmountPaid() {return amountPaid;}

  public Byte getParticipantIndex() {return participantIndex;}


  @Override
  public void write (DataOutput out) throws IOException {
    out.writeShort(1076);
    // presence flag for the optional amount
    out.writeByte(amountPaid != null ? (byte)1:(byte)0);
    if (amountPaid != null) {
      amountPaid.write(out);
    }
    // The index is written whether or not an amount was, so a null participantIndex throws even
    // when amountPaid is null.
    out.writeByte(participantIndex.byteValue());
  }

  @Override
  public void read (DataInput in) throws IOException {
    // Only a flag of exactly 1 reads an amount; any other byte leaves amountPaid untouched and
    // moves straight on to the index byte.
    if (in.readByte() == (byte)1) {
      amountPaid = new Credits(in);
    }
    participantIndex = Byte.valueOf(in.readByte());
  }

  @Override
  public String toString () {
    StringBuffer sb = new StringBuffer();
    sb.append("AntePaidBroadcast:\n");
    sb.append("\tamountPaid = ");
    sb.append(amountPaid);
    sb.append("\n");
    sb.append("\tparticipantIndex = ");
    sb.append(participantIndex);
    sb.append("\n");
    return sb.toString();
  }
}
