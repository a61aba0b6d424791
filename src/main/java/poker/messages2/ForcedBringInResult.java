/*
 * Holds one int result code and moves it through a stream as a single byte; the zero default
 * stands until readFrom or the int constructor sets it.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ForcedBringInResult implements BinaryRecord {

  private int value;

  public ForcedBringInResult()
  {
    this.value = 0;
  }

  public ForcedBringInResult(int forcedBringInResult)
  {
    this.value = forcedBringInResult;
  }

  public int getValue()
  {
    return this.value;
  }

  /**
   * Writes ForcedBringInResult out to DataOutputStream
   */
  @Override
  public void writeTo(DataOutput stream) throws IOException {
    stream.writeByte((byte) this.value);
  }

  /**
   * Reads ForcedBringInResult in from DataInputStream
   */
  @Override
  public void readFrom(DataInput stream) throws IOException {
    // readByte sign-extends, so a byte written from 200 reads back as -56; only codes from -128 to
    // 127 round-trip unchanged.
    this.value = stream.readByte();
  }

  @Override
  public String toString()
  {
    return "T_ForcedBringInResult[" + this.value + "]";
  } 

}
