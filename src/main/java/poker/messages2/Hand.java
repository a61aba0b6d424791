/*
 * Describes one player's hand: optional high and low evaluations, three optional card lists and a
 * required mucked flag. writeTo emits a presence byte before each optional member and then the
 * member itself, and readFrom reads them back in the same order, keyed on each flag. Only mucked
 * has a setter; the other fields are set directly.
 */
package poker.messages2;

import app.protocol.io.ListCodec;
import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public final class Hand implements BinaryRecord
{
  public HandEval highEval; 
  public HandEval lowEval; 
  /**
   * Each of these lists holds Card objects, the type readFrom passes to ListCodec.
   */
  public List pocketCards; 
  public List highCards; 
  public List lowCards; 
  public Boolean mucked;


  public Hand()
  {
  }


  /**
   * With a null stream nothing is read and all fields stay null.
   */
  public Hand(DataInput stream) throws IOException
  {
    if (stream != null)
    {
      this.readFrom(stream);
    }
  }


  public HandEval getHighEval()
  {
    return this.highEval;
  }


  public HandEval getLowEval()
  {
    return this.lowEval;
  }


  public List getPocketCards()
  {
    return this.pocketCards;
  }


  public List getHighCards()
  {
    return this.highCards;
  }


  public List getLowCards()
  {
    return this.lowCards;
  }
  
  public void setMucked(Boolean mucked)
  {
  	this.mucked = mucked;
  }

 

  public Boolean getMucked()
  {
    return this.mucked;
  }

 
  @Override
  public void writeTo(DataOutput stream) throws IOException
  {
    // Flag byte 1 means a HandEval record follows; 0 means nothing follows for this slot.
    stream.writeByte(highEval != null ? 1 : 0);
    if (highEval != null)
    {
      highEval.writeTo(stream);
    }

    stream.writeByte(lowEval != null ? 1 : 0);
    if (lowEval != null)
    {
      lowEval.writeTo(stream);
    }


    // Each card list has its own flag, so an empty list is still written as 1 followed by whatever
    // ListCodec writes for it, unlike a null list's single 0.
    stream.writeByte(pocketCards != null ? 1 : 0);
    if (pocketCards != null)
    {
      ListCodec.writeSerializables(pocketCards, stream);
    }

    stream.writeByte(highCards != null ? 1 : 0);
    if (highCards != null)
    {
      ListCodec.writeSerializables(highCards, stream);
    }

    stream.writeByte(lowCards != null ? 1 : 0);
    if (lowCards != null)
    {
      ListCodec.writeSerializables(lowCards, stream);
    }
    
    // mucked has no presence byte; unboxing throws NullPointerException when it is null, so it
    // must be set before writing.
    stream.writeBoolean(mucked);
  }


  @Override
  public void readFrom(DataInput stream) throws IOException
  {
    // Any flag other than 1 leaves the field unchanged rather than clearing it.
    if (stream.readByte() == 1)
    {
      highEval = new HandEval(stream);
    }

    if (stream.readByte() == 1)
    {
      lowEval = new HandEval(stream);
    }

    if (stream.readByte() == 1)
    {
      pocketCards = ListCodec.readSerializables(Card.class, stream);
    }

    if (stream.readByte() == 1)
    {
      highCards = ListCodec.readSerializables(Card.class, stream);
    }

    if (stream.readByte() == 1)
    {
      lowCards = ListCodec.readSerializables(Card.class, stream);
    }
    
    // readBoolean treats any nonzero byte as true.
    mucked = stream.readBoolean();
    
  }

   
  @Override
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("T_Hand:\n");
    buf.append("\thighEval = ");
    buf.append(highEval);
    buf.append("\n");
    buf.append("\tlowEval = ");
    buf.append(lowEval);
    buf.append("\n");
    buf.append("\tpocketCards = ");
    buf.append(pocketCards);
    buf.append("\n");
    buf.append("\thighCards = ");
    buf.append(highCards);
    buf.append("\n");
    buf.append("\tlowCards = ");
    buf.append(lowCards);
    buf.append("\n");
    buf.append("\tisMucked = ");
    buf.append(mucked);
    buf.append("\n");
    return buf.toString();
  }
 
}
