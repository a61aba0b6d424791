/*
 * Holds a moderator decision result code, written and read as a single byte; the default
 * constructor sets 0 and the int constructor takes any code.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ModeratorDecisionResult implements BinaryRecord {


  private int value;

  public ModeratorDecisionResult()
  {
    this.value = 0;
  }

  public ModeratorDecisionResult(int moderatorDecisionResult)
  {
    this.value = moderatorDecisionResult;
  }

  public int getValue()
  {
    return this.value;
  }

  /**
   * Writes ModeratorDecisionResult out to DataOutputStream
   */
  @Override
  public void writeTo(DataOutput stream) throws IOException {
    // Only the low byte is kept, so the code must fit in -128 to 127 to read back as the same int.
    stream.writeByte((byte) this.value);
  }

  /**
   * Reads ModeratorDecisionResult in from DataInputStream
   */
  @Override
  public void readFrom(DataInput stream) throws IOException {
    this.value = stream.readByte();
  }

  @Override
  public String toString()
  {
    return "T_ModeratorDecisionResult[" + this.value + "]";
  } 
}
