/*
 * Pairs a participant index with a list of cards, writing the index record and then the list
 * through ListCodec; readFrom decodes the list elements as Card.
 */
package poker.messages2;

import protocol.BinaryRecord;
import app.protocol.io.ListCodec;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * Has no stream constructor, so it is created empty and then filled by calling readFrom.
 */
public final class PlayerCards implements BinaryRecord {
  public ParticipantIndex participantIndex;
  /**
   * Raw List; on read its elements are decoded as Card, so whatever writeTo sends is read back as
   * Card records.
   */
  public List cards;
  public ParticipantIndex getParticipantIndex() { return participantIndex; }
  public List getCards() { return cards; }
  @Override
  public void writeTo(DataOutput _out) throws IOException { 
    participantIndex.writeTo(_out);
    ListCodec.writeSerializables(cards, _out);
  }
  @Override
  public void readFrom(DataInput _in) throws IOException { 
    participantIndex = new ParticipantIndex(_in);
    cards = ListCodec.readSerializables(poker.messages2.Card.class, _in);
  }
  @Override
  public String toString() {
    StringBuffer _sb = new StringBuffer();
    _sb.append("T_PlayerCards:\n");
    _sb.append("\tparticipantIndex = ");
    _sb.append(participantIndex);
    _sb.append("\n");
    _sb.append("\tcards = ");
    _sb.append(cards);
    _sb.append("\n");
    return _sb.toString();
  }
}
