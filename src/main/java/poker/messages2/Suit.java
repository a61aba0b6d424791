/*
 * Wraps a Suit code that is written and read as one byte.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class Suit implements BinaryRecord {
  public Suit() { code = 0; }
  public Suit(int aCode) { code = aCode; }
  private int code;

  public int getCode() { return code; }
  @Override
  public void writeTo(DataOutput _out) throws IOException {
    _out.writeByte((byte) code);
  }
  @Override
  public void readFrom(DataInput _in) throws IOException {
    // The byte is sign-extended, so after a read the stored code lies in -128..127.
    code = _in.readByte();
  }
  @Override
  public String toString() {
    return "T_Suit[" + code + "]";
  }
}
