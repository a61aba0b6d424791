/*
 * Reports a participant's blind payment: its index, an all-in flag, a live bet and a dead bet.
 * write emits a short type code, then the index byte, the boolean, and both Credits values, none
 * of them behind a presence flag. read takes them in that same order, so liveBet and deadBet must
 * not be swapped on either side.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.messages2.Credits;

public class BlindsPaidBroadcast extends ContextMessage {

  public BlindsPaidBroadcast(SessionId sessionId) {
    super(sessionId);
  }

  public BlindsPaidBroadcast() {}

  public Byte participantIndex;
  /**
   * allIn has no getter, so readers use this public field directly.
   */
  public Boolean allIn;
  public Credits liveBet;
  public Credits deadBet;


  public Byte getParticipantIndex() {return participantIndex;}

  public Credits getLiveBet() {return liveBet;}

  public Credits getDeadBet() {return deadBet;}


  @Override
  public void write (DataOutput out) throws IOException {
    out.writeShort(1047);
    out.writeByte(participantIndex.byteValue());
    // Every field is mandatory here, so a null in any of the four throws during write.
    out.writeBoolean(allIn.booleanValue());
    liveBet.write(out);
    deadBet.write(out);
  }

  @Override
  public void read (DataInput in) throws IOException {
    participantIndex = Byte.valueOf(in.readByte());
    allIn = Boolean.valueOf(in.readBoolean());
    liveBet = new Credits(in);
    deadBet = new Credits(in);
  }

  @Override
  public String toString () {
    StringBuffer sb = new StringBuffer();
    sb.append("BlindsPaidBroadcast:\n");
    sb.append("\tparticipantIndex = ");
    sb.append(participantIndex);
    sb.append("\n");
    sb.append("\tallIn = ");
    sb.append(allIn);
    sb.append("\n");
    sb.append("\tliveBet = ");
    sb.append(liveBet);
    sb.append("\n");
    sb.append("\tdeadBet = ");
    sb.append(deadBet);
    sb.append("\n");
    return sb.toString();
  }
}
