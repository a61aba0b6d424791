/*
 * Carries one result code, written to and read from a binary stream as a single byte.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class AccountBalanceResult implements BinaryRecord {
  public AccountBalanceResult() { code = 0; }
  public AccountBalanceResult(int aCode) { code = aCode; }
  private int code;

  public int getCode() { return code; }
  @Override
  public void writeTo(DataOutput _out) throws IOException {
    _out.writeByte((byte) code);
  }
  @Override
  public void readFrom(DataInput _in) throws IOException {
    // readByte sign-extends, so a code written as 200 comes back as -56; only codes in -128..127
    // round-trip unchanged.
    code = _in.readByte();
  }
  @Override
  public String toString() {
    return "T_AccountBalanceResult[" + code + "]";
  }
}
