/*
 * Wraps an operator id as a boxed Integer sent as a 4-byte big-endian int; the stream constructor
 * reads it unless the stream is null.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class OperatorId implements BinaryRecord
{
  public Integer operatorId;


  public OperatorId()
  {
  }

  
  public OperatorId(DataInput stream) throws IOException
  {
    if (stream != null)
    {
      this.readFrom(stream);
    }
  }


  @Override
  public void writeTo(DataOutput stream) throws IOException
  {
    // Throws NullPointerException if operatorId was never set.
    stream.writeInt(this.operatorId.intValue());
  }


  @Override
  public void readFrom(DataInput stream) throws IOException
  {
    this.operatorId = stream.readInt();
  }

  
  @Override
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("T_OperatorId:\n");
    buf.append("\tid = ");
    buf.append(operatorId);
    buf.append("\n");

    return buf.toString();
  }

 }
