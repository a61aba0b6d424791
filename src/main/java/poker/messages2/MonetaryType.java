/*
 * Represents a monetary type code as an int that crosses the stream as one byte, starting at 0
 * when built without arguments.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class MonetaryType implements BinaryRecord {


  private int value;

  public MonetaryType()
  {
    this.value = 0;
  }

  public MonetaryType(int monetaryType)
  {
    this.value = monetaryType;
  }

  public int getValue()
  {
    return this.value;
  }

  /**
   * Writes MonetaryType out to DataOutputStream
   */
  @Override
  public void writeTo(DataOutput stream) throws IOException {
    stream.writeByte((byte) this.value);
  }

  /**
   * Reads MonetaryType in from DataInputStream
   */
  @Override
  public void readFrom(DataInput stream) throws IOException {
    // readByte is signed, so a code of 160 written here returns as -96.
    this.value = stream.readByte();
  }

  @Override
  public String toString()
  {
    return "T_MonetaryType[" + this.value + "]";
  } 
}
