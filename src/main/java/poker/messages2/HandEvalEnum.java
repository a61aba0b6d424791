/*
 * Wraps an evaluation code as an int that is exchanged with the stream as a single byte; it is 0
 * until set by the int constructor or readFrom.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class HandEvalEnum implements BinaryRecord {

  private int value;


  public HandEvalEnum()
  {
    this.value = 0;
  }

  public HandEvalEnum(int handEvalEnum)
  {
    this.value = handEvalEnum;
  }

  public int getValue()
  {
    return this.value;
  }

  /**
   * Writes HandEvalEnum out to DataOutputStream
   */
  @Override
  public void writeTo(DataOutput stream) throws IOException {
    // Only the low byte is written, so 256 goes out as 0 and reads back as 0.
    stream.writeByte((byte) this.value);
  }


  /**
   * Reads HandEvalEnum in from DataInputStream
   */
  @Override
  public void readFrom(DataInput stream) throws IOException {
    this.value = stream.readByte();
  }


  @Override
  public String toString()
  {
    return "T_HandEvalEnum[" + this.value + "]";
  } 
}
