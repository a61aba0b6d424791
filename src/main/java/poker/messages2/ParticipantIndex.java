/*
 * Wraps a participant's index as a boxed Byte that takes exactly one byte on the stream.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class ParticipantIndex implements BinaryRecord
{
  public Byte index;


  public ParticipantIndex()
  {
  }

  
  /**
   * A null stream leaves index null.
   */
  public ParticipantIndex(DataInput stream) throws IOException
  {
    if (stream != null)
    {
      this.readFrom(stream);
    }
  }


  public Byte getIndex()
  {
    return this.index;
  }


  @Override
  public void writeTo(DataOutput stream) throws IOException
  {
    // Writing requires index to be set; readFrom returns a value in -128 to 127.
    stream.writeByte(this.index.byteValue());
  }


  @Override
  public void readFrom(DataInput stream) throws IOException
  {
    this.index = stream.readByte();
  }

  
  @Override
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("T_ParticipantIndex:\n");
    buf.append("\tindex = ");
    buf.append(index);
    buf.append("\n");

    return buf.toString();
  }
 }
