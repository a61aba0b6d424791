/*
 * Holds a single result code, exchanged on the wire as one byte and kept as an int.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class UpdatePrivatePreferencesResult implements BinaryRecord {
  public UpdatePrivatePreferencesResult() { code = 0; }
  public UpdatePrivatePreferencesResult(int aCode) { code = aCode; }
  private int code;

  public int getCode() { return code; }
  @Override
  public void writeTo(DataOutput _out) throws IOException {
    _out.writeByte((byte) code);
  }
  @Override
  public void readFrom(DataInput _in) throws IOException {
    // readByte sign-extends, so codes above 127 do not survive a round trip; 130, for example,
    // comes back as -126.
    code = _in.readByte();
  }
  @Override
  public String toString() {
    return "T_UpdatePrivatePreferencesResult[" + code + "]";
  }
}
