/*
 * Wraps a maximum buy-in adjustment type code, stored as an int and encoded on the wire as one
 * byte; instances built without arguments hold 0.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class MaxBuyInAdjustmentType implements BinaryRecord {

  private int value;

  public MaxBuyInAdjustmentType()
  {
    this.value = 0;
  }

  public MaxBuyInAdjustmentType(int maxBuyInAdjustmentType)
  {
    this.value = maxBuyInAdjustmentType;
  }

  public int getValue()
  {
    return this.value;
  }

  /**
   * Writes MaxBuyInAdjustmentType out to DataOutputStream
   */
  @Override
  public void writeTo(DataOutput stream) throws IOException {
    // Values outside -128 to 127 are truncated here; for example, 257 goes out as 1.
    stream.writeByte((byte) this.value);
  }


  /**
   * Reads MaxBuyInAdjustmentType in from DataInputStream
   */
  @Override
  public void readFrom(DataInput stream) throws IOException {
    this.value = stream.readByte();
  }


  @Override
  public String toString()
  {
    return "T_MaxBuyInAdjustmentType[" + this.value + "]";
  } 
}
