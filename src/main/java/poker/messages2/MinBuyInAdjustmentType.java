/*
 * Wraps a minimum buy-in adjustment type code whose writeTo and readFrom each move exactly one
 * byte, with the int field as the in-memory form.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class MinBuyInAdjustmentType implements BinaryRecord {

  private int value;

  public MinBuyInAdjustmentType()
  {
    this.value = 0;
  }

  public MinBuyInAdjustmentType(int minBuyInAdjustmentType)
  {
    this.value = minBuyInAdjustmentType;
  }

  public int getValue()
  {
    return this.value;
  }

  /**
   * Writes MinBuyInAdjustmentType out to DataOutputStream
   */
  @Override
  public void writeTo(DataOutput stream) throws IOException {
    stream.writeByte((byte) this.value);
  }


  /**
   * Reads MinBuyInAdjustmentType in from DataInputStream
   */
  @Override
  public void readFrom(DataInput stream) throws IOException {
    // The read is signed: the byte written for 129 comes back as -127.
    this.value = stream.readByte();
  }

  @Override
  public String toString()
  {
    return "T_MinBuyInAdjustmentType[" + this.value + "]";
  } 
}
