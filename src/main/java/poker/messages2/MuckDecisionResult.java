/*
 * Holds a muck decision result code serialized as exactly one byte, so each writeTo or readFrom
 * call moves the stream by one position.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class MuckDecisionResult implements BinaryRecord {

  private int value;

  public MuckDecisionResult()
  {
    this.value = 0;
  }

  public MuckDecisionResult(int muckDecisionResult)
  {
    this.value = muckDecisionResult;
  }

  public int getValue()
  {
    return this.value;
  }

  /**
   * Writes MuckDecisionResult out to DataOutputStream
   */
  @Override
  public void writeTo(DataOutput stream) throws IOException {
    // Truncates to 8 bits: 511 goes out as 255 and comes back as -1.
    stream.writeByte((byte) this.value);
  }

  /**
   * Reads MuckDecisionResult in from DataInputStream
   */
  @Override
  public void readFrom(DataInput stream) throws IOException {
    this.value = stream.readByte();
  }

  @Override
  public String toString()
  {
    return "T_MuckDecisionResult[" + this.value + "]";
  } 

}
