/*
 * Holds an away-request result code that is written and read as one byte; the default constructor
 * sets 0 and the int constructor sets any value.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class IAmAwayResult implements BinaryRecord {

  private int value;

  public IAmAwayResult()
  {
    this.value = 0;
  }

  public IAmAwayResult(int iAmAwayResult)
  {
    this.value = iAmAwayResult;
  }

  public int getValue()
  {
    return this.value;
  }

  /**
   * Writes IAmAwayResult out to DataOutputStream
   */
  @Override
  public void writeTo(DataOutput stream) throws IOException {
    stream.writeByte((byte) this.value);
  }

  /**
   * Reads IAmAwayResult in from DataInputStream
   */
  @Override
  public void readFrom(DataInput stream) throws IOException {
    // The read is signed: a byte written from 255 returns -1.
    this.value = stream.readByte();
  }

  @Override
  public String toString()
  {
    return "T_IAmAwayResult[" + this.value + "]";
  } 

}
