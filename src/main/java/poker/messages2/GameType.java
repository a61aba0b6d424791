package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Game type code held in one byte. The default constructor gives 0.
 */
public class GameType implements BinaryRecord {

  private int value;


  public GameType()
  {
    this.value = 0;
  }

  public GameType(int gameType)
  {
    this.value = gameType;
  }

  public int getValue()
  {
    return this.value;
  }

  /**
   * Writes GameType out to DataOutputStream
   */
  @Override
  public void writeTo(DataOutput stream) throws IOException {
    stream.writeByte((byte) this.value);
  }


  /**
   * Reads GameType in from DataInputStream
   */
  @Override
  public void readFrom(DataInput stream) throws IOException {
    // Signed read: stored codes from 128 to 255 come back as negative numbers.
    this.value = stream.readByte();
  }


  @Override
  public String toString()
  {
    return "T_GameType[" + this.value + "]";
  } 
}
