/*
 * Pairs a participant index with a Credits amount, written as the index's single byte followed by
 * the amount's own encoding. With no constructors declared, an instance starts with both fields
 * null, and readFrom must run before the getters return anything.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class ParticipantAmount implements BinaryRecord
{
  public ParticipantIndex participantIndex; 
  public Credits amount;


  public ParticipantIndex getParticipantIndex()
  {
    return this.participantIndex;
  }


  public Credits getAmount()
  {
    return this.amount;
  }


  @Override
  public void writeTo(DataOutput stream) throws IOException
  {
    // Credits uses write, not writeTo; readFrom rebuilds it with the Credits stream constructor in
    // the same position.
    participantIndex.writeTo(stream);
    amount.write(stream);
  }


  @Override
  public void readFrom(DataInput stream) throws IOException
  {
    participantIndex = new ParticipantIndex(stream);
    amount = new Credits(stream);
  }

  
  @Override
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("T_ParticipantAmount:\n");
    buf.append("\tparticipantIndex = ");
    buf.append(participantIndex);
    buf.append("\n");
    buf.append("\tamount = ");
    buf.append(amount);
    buf.append("\n");

    return buf.toString();
  }
 }
