/*
 * Carries a back-request result code serialized as a single byte, with 0 as the starting value
 * when built without arguments.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class IAmBackResult implements BinaryRecord {


  private int value;

  public IAmBackResult()
  {
    this.value = 0;
  }

  public IAmBackResult(int iAmBackResult)
  {
    this.value = iAmBackResult;
  }

  public int getValue()
  {
    return this.value;
  }

  /**
   * Writes IAmBackResult out to DataOutputStream
   */
  @Override
  public void writeTo(DataOutput stream) throws IOException {
    // Casting to byte truncates, so codes need to lie in -128 to 127 to read back unchanged.
    stream.writeByte((byte) this.value);
  }

  /**
   * Reads IAmBackResult in from DataInputStream
   */
  @Override
  public void readFrom(DataInput stream) throws IOException {
    this.value = stream.readByte();
  }

  @Override
  public String toString()
  {
    return "T_IAmBackResult[" + this.value + "]";
  } 
}
