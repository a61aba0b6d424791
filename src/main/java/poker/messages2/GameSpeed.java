/*
 * Stores a speed code as an int but serializes it in one byte, so writeTo and readFrom each touch
 * exactly one byte of the stream.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class GameSpeed implements BinaryRecord {

  private int value;

  public GameSpeed()
  {
    this.value = 0;
  }

  public GameSpeed(int gameSpeed)
  {
    this.value = gameSpeed;
  }

  public int getValue()
  {
    return this.value;
  }

  /**
   * Writes GameSpeed out to DataOutputStream
   */
  @Override
  public void writeTo(DataOutput stream) throws IOException {
    stream.writeByte((byte) this.value);
  }


  /**
   * Reads GameSpeed in from DataInputStream
   */
  @Override
  public void readFrom(DataInput stream) throws IOException {
    // Values read back fall in -128 to 127 because readByte is signed.
    this.value = stream.readByte();
  }


  @Override
  public String toString()
  {
    return "T_GameSpeed[" + this.value + "]";
  } 
}
