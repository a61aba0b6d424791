/*
 * Represents an initial sitting state as an int code that moves through a stream as exactly one
 * byte; a no-argument instance holds 0.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class InitialSittingState implements BinaryRecord {

  private int value;

  public InitialSittingState()
  {
    this.value = 0;
  }

  public InitialSittingState(int initialSittingState)
  {
    this.value = initialSittingState;
  }

  public int getValue()
  {
    return this.value;
  }

  /**
   * Writes InitialSittingState out to DataOutputStream
   */
  @Override
  public void writeTo(DataOutput stream) throws IOException {
    stream.writeByte((byte) this.value);
  }

  /**
   * Reads InitialSittingState in from DataInputStream
   */
  @Override
  public void readFrom(DataInput stream) throws IOException {
    // readByte is signed, so 128 written here would come back as -128.
    this.value = stream.readByte();
  }

  @Override
  public String toString()
  {
    return "T_InitialSittingState[" + this.value + "]";
  } 
}
