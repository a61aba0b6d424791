/*
 * Encodes a hand evaluation as exactly four bytes: the evaluation token, two ranks and a suit,
 * each taken from its wrapper's accessor and rebuilt by that wrapper's byte constructor on read.
 * There are no presence flags, so all four fields must be non-null before writeTo.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class HandEval implements BinaryRecord
{
  public HandEvalEnum evaluationToken;
  public HandRank rank1;
  public HandRank rank2;
  public Suit suit;


  public HandEval()
  {
  }


  /**
   * A null stream leaves the four fields null instead of reading.
   */
  public HandEval(DataInput stream) throws IOException
  {
    if (stream != null)
    {
      this.readFrom(stream);
    }
  }

  
  public HandEvalEnum getEvaluationToken()
  {
    return this.evaluationToken;
  }


  public HandRank getRank1()
  {
    return this.rank1;
  }


  public HandRank getRank2()
  {
    return this.rank2;
  }
  
  
  public Suit getSuit()
  {
  	return this.suit;
  }



  @Override
  public void writeTo(DataOutput stream) throws IOException
  {
    // The byte order here, token, rank1, rank2, suit, is the order readFrom expects; swapping two
    // lines would silently mix values of the same size.
    stream.writeByte(evaluationToken.getValue());
    stream.writeByte(rank1.getRank());
    stream.writeByte(rank2.getRank());
    stream.writeByte(suit.getCode());
  }


  @Override
  public void readFrom(DataInput stream) throws IOException
  {
    // Each readByte consumes one byte, so a record always advances the stream by four.
    evaluationToken = new HandEvalEnum(stream.readByte());
    rank1 = new HandRank(stream.readByte());
    rank2 = new HandRank(stream.readByte());
    suit = new Suit(stream.readByte());
  }

  
  @Override
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("T_HandEval:\n");
    buf.append("\tevaluationToken = ");
    buf.append(evaluationToken);
    buf.append("\n");
    buf.append("\trank1 = ");
    buf.append(rank1);
    buf.append("\n");
    buf.append("\trank2 = ");
    buf.append(rank2);
    buf.append("\n");
    buf.append("\tsuit = ");
    buf.append(suit);
    buf.append("\n");

    return buf.toString();
  }
}
