/*
 * Announces one participant's betting action with an optional stake. On the wire it writes a short
 * type code, the participant index byte, the action byte from BettingAction.getValue, a presence
 * byte, and the Credits stake only when the flag is 1. read consumes the same fields in the same
 * order, starting after the type code.
 */
package poker.messages;

import app.job.SessionId;
import messaging.ContextMessage;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.messages2.BettingAction;
import poker.messages2.Credits;

public class BettingActionBroadcast extends ContextMessage {

  public BettingActionBroadcast(SessionId sessionId) {
    super(sessionId);
  }

  public BettingActionBroadcast() {}

  public Byte participantIndex;
  public BettingAction option;
  public Credits staked;


  public Byte getParticipantIndex() {return participantIndex;}

  public BettingAction getOption() {return option;}

  public Credits getStaked() {return staked;}


  @Override
  public void write (DataOutput out) throws IOException {
    out.writeShort(1037);
    // participantIndex and option are always written, so both must be non-null even when staked is
    // null.
    out.writeByte(participantIndex.byteValue());
    out.writeByte(option.getValue());
    // presence flag for the optional stake
    out.writeByte(staked != null ? (byte)1:(byte)0);
    if (staked != null) {
      staked.write(out);
    }
  }

  @Override
  public void read (DataInput in) throws IOException {
    participantIndex = Byte.valueOf(in.readByte());
    option = new BettingAction(in.readByte());
    // A flag of any value other than 1 leaves staked as it was.
    if (in.readByte() == (byte)1) {
      staked = new Credits(in);
    }
  }

  @Override
  public String toString () {
    StringBuffer sb = new StringBuffer();
    sb.append("BettingActionBroadcast:\n");
    sb.append("\tparticipantIndex = ");
    sb.append(participantIndex);
    sb.append("\n");
    sb.append("\toption = ");
    sb.append(option);
    sb.append("\n");
    sb.append("\tstaked = ");
    sb.append(staked);
    sb.append("\n");
    return sb.toString();
  }
}
