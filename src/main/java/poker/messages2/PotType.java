/*
 * Holds a pot classification code, exchanged on the wire as one byte and kept as an int.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PotType implements BinaryRecord {
  public PotType() { code = 0; }
  public PotType(int aCode) { code = aCode; }
  private int code;

  public int getCode() { return code; }
  @Override
  public void writeTo(DataOutput _out) throws IOException {
    // The cast keeps only the low eight bits of the code.
    _out.writeByte((byte) code);
  }
  @Override
  public void readFrom(DataInput _in) throws IOException {
    code = _in.readByte();
  }
  @Override
  public String toString() {
    return "T_PotType[" + code + "]";
  }
}
