/*
 * Pairs a participant index with a Credits amount and writes both unconditionally, index record
 * first and amount second; readFrom reads them back in that order.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class UncalledBetInfo implements BinaryRecord {
  public UncalledBetInfo() {}
  /**
   * A null input leaves both fields null.
   */
  public UncalledBetInfo(DataInput _in) throws IOException { if (_in != null) readFrom(_in); }
  public ParticipantIndex participantIndex;
  public Credits amount;
  public ParticipantIndex getParticipantIndex() { return participantIndex; }
  public Credits getAmount() { return amount; }
  @Override
  public void writeTo(DataOutput _out) throws IOException { 
    // Neither field has a presence flag, so both must be non-null or writeTo throws
    // NullPointerException.
    participantIndex.writeTo(_out);
    amount.writeTo(_out);
  }
  @Override
  public void readFrom(DataInput _in) throws IOException { 
    participantIndex = new ParticipantIndex(_in);
    amount = new Credits(_in);
  }
  @Override
  public String toString() {
    StringBuffer _sb = new StringBuffer();
    _sb.append("T_UncalledBetInfo:\n");
    _sb.append("\tparticipantIndex = ");
    _sb.append(participantIndex);
    _sb.append("\n");
    _sb.append("\tamount = ");
    _sb.append(amount);
    _sb.append("\n");
    return _sb.toString();
  }
}
