/*
 * Encodes a pot's total, its contributor and dead-bet lists, its rake and a main-pot flag. The
 * wire order is total, flagged contributors, rake, flagged dead bets, then a boolean. Both lists
 * are decoded as ParticipantAmount elements through ListCodec. A null list is sent as the 0 flag
 * alone, while an empty list still goes through ListCodec after a 1 flag.
 */
package poker.messages2;

import protocol.BinaryRecord;
import app.protocol.io.ListCodec;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * Has no stream constructor; instances are decoded by calling readFrom on a default-constructed
 * object.
 */
public final class Pot implements BinaryRecord {
  public Credits totalAmount;
  public List potContributors;
  public Credits rakeAmount;
  public List deadBets;
  public Boolean mainPot;
  public Credits getTotalAmount() { return totalAmount; }
  public List getPotContributors() { return potContributors; }
  public Credits getRakeAmount() { return rakeAmount; }
  @Override
  public void writeTo(DataOutput _out) throws IOException { 
    totalAmount.writeTo(_out);
    _out.writeByte(potContributors != null ? 1 : 0);
    if (potContributors != null) {
      ListCodec.writeSerializables(potContributors, _out);
    }
    rakeAmount.writeTo(_out);
    _out.writeByte(deadBets != null ? 1 : 0);
    if (deadBets != null) {
      ListCodec.writeSerializables(deadBets, _out);
    }
    // mainPot is a Boolean and must be set, since a null throws NullPointerException on unboxing;
    // totalAmount and rakeAmount are likewise required.
    _out.writeBoolean(mainPot);
  }
  @Override
  public void readFrom(DataInput _in) throws IOException { 
    totalAmount = new Credits(_in);
    if (_in.readByte() == 1) {
      potContributors = ListCodec.readSerializables(ParticipantAmount.class, _in);
    }
    rakeAmount = new Credits(_in);
    if (_in.readByte() == 1) {
      deadBets = ListCodec.readSerializables(ParticipantAmount.class, _in);
    }
    mainPot = _in.readBoolean();
  }
  @Override
  public String toString() {
    StringBuffer _sb = new StringBuffer();
    _sb.append("T_Pot:\n");
    _sb.append("\ttotalAmount = ");
    _sb.append(totalAmount);
    _sb.append("\n");
    _sb.append("\tpotContributors = ");
    _sb.append(potContributors);
    _sb.append("\n");
    _sb.append("\trakeAmount = ");
    _sb.append(rakeAmount);
    _sb.append("\n");
    _sb.append("\tdeadBets = ");
    _sb.append(deadBets);
    _sb.append("\n");
    _sb.append("\tisMainPot = ");
    _sb.append(mainPot);
    _sb.append("\n");
    return _sb.toString();
  }
}
