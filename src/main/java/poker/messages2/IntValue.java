/*
 * Boxes a single Integer and serializes it as a 4-byte big-endian int, so writeTo needs value to
 * be non-null.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class IntValue implements BinaryRecord
{
  public Integer value;


  public IntValue()
  {
  }
  

  public IntValue(DataInput stream) throws IOException
  {
    if (stream != null)
    {
      this.readFrom(stream);
    }
  }


  @Override
  public void writeTo(DataOutput stream) throws IOException
  {
    // For example, 258 is written as the bytes 0, 0, 1, 2.
    stream.writeInt(value.intValue());
  }

  
  @Override
  public void readFrom(DataInput stream) throws IOException
  {
    value = stream.readInt();
  }

  
  @Override
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("T_Int:\n");
    buf.append("\tvalue = ");
    buf.append(value);
    buf.append("\n");

    return buf.toString();
  }
  
}
