/*
 * Carries a waiting-list leave result code serialized in a single byte, which readFrom reads back
 * into the same int field.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class LeaveWaitingListResult implements BinaryRecord {

  private int value;

  public LeaveWaitingListResult()
  {
    this.value = 0;
  }

  public LeaveWaitingListResult(int leaveWaitingListResult)
  {
    this.value = leaveWaitingListResult;
  }

  public int getValue()
  {
    return this.value;
  }

  /**
   * Writes LeaveWaitingListResult out to DataOutputStream
   */
  @Override
  public void writeTo(DataOutput stream) throws IOException {
    stream.writeByte((byte) this.value);
  }

  /**
   * Reads LeaveWaitingListResult in from DataInputStream
   */
  @Override
  public void readFrom(DataInput stream) throws IOException {
    // A byte written from 250 reads back as -6 because readByte sign-extends.
    this.value = stream.readByte();
  }

  @Override
  public String toString()
  {
    return "T_LeaveWaitingListResult[" + this.value + "]";
  } 
}
