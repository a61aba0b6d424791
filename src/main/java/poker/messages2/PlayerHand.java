/*
 * Links a participant index to an optional evaluated hand, writing the index, then a presence
 * byte, then the Hand only when present.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class PlayerHand implements BinaryRecord {
  public PlayerHand() {}
  /**
   * With a null input both fields stay null.
   */
  public PlayerHand(DataInput _in) throws IOException { if (_in != null) readFrom(_in); }
  public ParticipantIndex participantIndex;
  public Hand handEval;
  public ParticipantIndex getParticipantIndex() { return participantIndex; }
  public Hand getHandEval() { return handEval; }
  @Override
  public void writeTo(DataOutput _out) throws IOException { 
    participantIndex.writeTo(_out);
    // A flag of 1 precedes the hand's own encoding, while 0 alone means no hand, which readFrom
    // turns back into a null handEval on a fresh object.
    _out.writeByte(handEval != null ? 1 : 0);
    if (handEval != null) {
      handEval.writeTo(_out);
    }
  }
  @Override
  public void readFrom(DataInput _in) throws IOException { 
    participantIndex = new ParticipantIndex(_in);
    if (_in.readByte() == 1) {
      handEval = new Hand(_in);
    }
  }
  @Override
  public String toString() {
    StringBuffer _sb = new StringBuffer();
    _sb.append("T_PlayerHand:\n");
    _sb.append("\tparticipantIndex = ");
    _sb.append(participantIndex);
    _sb.append("\n");
    _sb.append("\thandEval = ");
    _sb.append(handEval);
    _sb.append("\n");
    return _sb.toString();
  }
}
