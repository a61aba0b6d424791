/*
 * Carries one byte-sized code read from or written to a stream; with no int constructor, the value
 * stays 0 unless readFrom fills it.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class GameContext implements BinaryRecord {

  private int value;

  public GameContext()
  {
    this.value = 0;
  }

  public int getValue()
  {
    return this.value;
  }

  /**
   * Writes GameContext out to DataOutputStream
   */
  @Override
  public void writeTo(DataOutput stream) throws IOException {
    // The cast keeps the low byte, matching the single byte that readFrom consumes.
    stream.writeByte((byte) this.value);
  }

  /**
   * Reads GameContext in from DataInputStream
   */
  @Override
  public void readFrom(DataInput stream) throws IOException {
    this.value = stream.readByte();
  }

  @Override
  public String toString()
  {
    return "T_GameContext[" + this.value + "]";
  } 

}
