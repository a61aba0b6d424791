/*
 * Wraps one status code that PlayerState carries as its last byte, stored here as an int but sent
 * as a single byte.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PlayingHistoryState implements BinaryRecord {
  public PlayingHistoryState() { code = 0; }
  public PlayingHistoryState(int aCode) { code = aCode; }
  private int code;

  public int getCode() { return code; }
  @Override
  public void writeTo(DataOutput _out) throws IOException {
    _out.writeByte((byte) code);
  }
  @Override
  public void readFrom(DataInput _in) throws IOException {
    // Sign-extended on read, so stored codes lie in -128..127.
    code = _in.readByte();
  }
  @Override
  public String toString() {
    return "T_PlayingHistoryState[" + code + "]";
  }
}
