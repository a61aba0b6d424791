/*
 * Announces a participant's new state as a one-byte index followed by the seven-byte PlayerState,
 * eight bytes in total.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class PlayerStateUpdate implements BinaryRecord {
  public PlayerStateUpdate() {}
  /**
   * A null input leaves both fields null.
   */
  public PlayerStateUpdate(DataInput _in) throws IOException { if (_in != null) readFrom(_in); }
  public Byte participantIndex;
  public PlayerState newState;
  public Byte getParticipantIndex() { return participantIndex; }
  public PlayerState getNewState() { return newState; }
  @Override
  public void writeTo(DataOutput _out) throws IOException { 
    // participantIndex and newState must be non-null, since unboxing or dereferencing null throws
    // NullPointerException.
    _out.writeByte(participantIndex.byteValue());
    newState.writeTo(_out);
  }
  @Override
  public void readFrom(DataInput _in) throws IOException { 
    // The index is a raw signed byte here, not a ParticipantIndex record as in other messages.
    participantIndex = _in.readByte();
    newState = new PlayerState(_in);
  }
  @Override
  public String toString() {
    StringBuffer _sb = new StringBuffer();
    _sb.append("T_PlayerStateUpdate:\n");
    _sb.append("\tparticipantIndex = ");
    _sb.append(participantIndex);
    _sb.append("\n");
    _sb.append("\tnewState = ");
    _sb.append(newState);
    _sb.append("\n");
    return _sb.toString();
  }
}
