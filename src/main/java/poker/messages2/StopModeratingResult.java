/*
 * Carries one result code, stored as an int and serialized as a single byte.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StopModeratingResult implements BinaryRecord {
  public StopModeratingResult() { code = 0; }
  public StopModeratingResult(int aCode) { code = aCode; }
  private int code;

  public int getCode() { return code; }
  @Override
  public void writeTo(DataOutput _out) throws IOException {
    // Only the low eight bits are written, and readFrom sign-extends them, so a code of 255 reads
    // back as -1.
    _out.writeByte((byte) code);
  }
  @Override
  public void readFrom(DataInput _in) throws IOException {
    code = _in.readByte();
  }
  @Override
  public String toString() {
    return "T_StopModeratingResult[" + code + "]";
  }
}
