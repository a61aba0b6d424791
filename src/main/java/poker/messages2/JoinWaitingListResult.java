/*
 * Holds a waiting-list join result code and exchanges it with the stream as one byte; the
 * no-argument constructor starts at 0.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class JoinWaitingListResult implements BinaryRecord {

  private int value;

  public JoinWaitingListResult()
  {
    this.value = 0;
  }

  public JoinWaitingListResult(int joinWaitingListResult)
  {
    this.value = joinWaitingListResult;
  }

  public int getValue()
  {
    return this.value;
  }

  /**
   * Writes JoinWaitingListResult out to DataOutputStream
   */
  @Override
  public void writeTo(DataOutput stream) throws IOException {
    // The cast drops all but the low 8 bits, so only -128 to 127 survive the round trip through
    // readFrom.
    stream.writeByte((byte) this.value);
  }

  /**
   * Reads JoinWaitingListResult in from DataInputStream
   */
  @Override
  public void readFrom(DataInput stream) throws IOException {
    this.value = stream.readByte();
  }

  @Override
  public String toString()
  {
    return "T_JoinWaitingListResult[" + this.value + "]";
  } 
}
