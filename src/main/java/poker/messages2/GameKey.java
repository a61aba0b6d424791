/*
 * Identifies a game by pairing a tournament reference with a game number, serialized as the
 * reference's own encoding followed by a 4-byte int. Both fields must be set before writeTo, since
 * each is dereferenced there.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class GameKey implements BinaryRecord
{
  public TournamentReference tournamentReference;
  public Integer gameNumber;

  public GameKey()
  {
  }

  
  /**
   * A null stream yields a key with both fields null instead of reading.
   */
  public GameKey(DataInput stream) throws IOException
  {
    if (stream != null)
    {
      this.readFrom(stream);
    }
  }


  @Override
  public void writeTo(DataOutput stream) throws IOException
  {
    // Order matters: readFrom decodes the reference first and the int second.
    this.tournamentReference.writeTo(stream);
    stream.writeInt(gameNumber.intValue());
  }


  @Override
  public void readFrom(DataInput stream) throws IOException
  {
    this.tournamentReference = new TournamentReference(stream);
    gameNumber = stream.readInt();
  }

  
  @Override
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("T_GameKey:\n");
    buf.append("\ttournamentReference = ");
    buf.append(tournamentReference);
    buf.append("\n");
    buf.append("\tgameNumber = ");
    buf.append(gameNumber);
    buf.append("\n");

    return buf.toString();
  }
}
