/*
 * Wraps a single int code that travels on the wire as exactly one byte, written by writeTo and
 * restored by readFrom; the no-argument constructor starts it at 0 before any read.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class DiscardCardResult implements BinaryRecord {


  private int value;

  public DiscardCardResult()
  {
    this.value = 0;
  }

  public DiscardCardResult(int discardCardResult)
  {
    this.value = discardCardResult;
  }

  public int getValue()
  {
    return this.value;
  }

  /**
   * Writes DiscardCardResult out to DataOutputStream
   */
  @Override
  public void writeTo(DataOutput stream) throws IOException {
    // Only the low 8 bits survive the cast, so a value of 300 goes out as 44.
    stream.writeByte((byte) this.value);
  }

  /**
   * Reads DiscardCardResult in from DataInputStream
   */
  @Override
  public void readFrom(DataInput stream) throws IOException {
    this.value = stream.readByte();
  }

  @Override
  public String toString()
  {
    return "T_DiscardCardResult[" + this.value + "]";
  } 

}
