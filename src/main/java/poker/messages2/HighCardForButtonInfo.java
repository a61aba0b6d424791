/*
 * Pairs a list of PlayerCards with a dealer button index; writeTo sends the list through ListCodec
 * and then a 4-byte int, and readFrom consumes them in that order. Neither part has a presence
 * byte, so both must be set before writing.
 */
package poker.messages2;

import app.protocol.io.ListCodec;
import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public final class HighCardForButtonInfo implements BinaryRecord
{
  public List playerCards;
  public Integer dealerButtonIndex;
  

  public HighCardForButtonInfo()
  {
  }
  

  /**
   * Skips reading when the stream is null, leaving both fields null.
   */
  public HighCardForButtonInfo(DataInput stream) throws IOException
  {
    if (stream != null)
    {
      this.readFrom(stream);
    }
  }


  @Override
  public void writeTo(DataOutput stream) throws IOException
  {
    ListCodec.writeSerializables(playerCards, stream);
    // Unboxing a null index throws NullPointerException.
    stream.writeInt(dealerButtonIndex.intValue());
  }

  
  @Override
  public void readFrom(DataInput stream) throws IOException
  {
    playerCards = ListCodec.readSerializables(PlayerCards.class, stream);
    dealerButtonIndex = stream.readInt();
  }

  
  @Override
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("T_HighCardForButtonInfo:\n");
    buf.append("\tplayerCards = ");
    buf.append(playerCards);
    buf.append("\n");
    buf.append("\tdealerButtonIndex = ");
    buf.append(dealerButtonIndex);
    buf.append("\n");

    return buf.toString();
  }
  
}
