/*
 * Describes one seated participant and serializes it field by field in a fixed order, so readFrom
 * must consume bytes in exactly the order writeTo produced them. Each optional field is preceded
 * by a one-byte presence flag: 1 followed by the payload, or 0 alone. index, stack, playerState,
 * userId and seatedTime are written unconditionally. Nested records such as Hand, Credits and
 * PlayerState encode themselves through their own writeTo and stream constructors.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class ParticipantInfo implements BinaryRecord {
  public ParticipantInfo() {}
  /**
   * A null input leaves every field null; otherwise all fields are filled by readFrom.
   */
  public ParticipantInfo(DataInput _in) throws IOException { if (_in != null) readFrom(_in); }
  public Byte index;
  public Hand hand;
  public Credits stack;
  public Credits bet;
  public BettingAction latestDecision;
  public PlayerState playerState;
  public PublicPreferences publicPreferences;
  public String nickname;
  public UserId userId;
  public OperatorId operatorId;
  public Long seatedTime;
  public Byte getIndex() { return index; }
  public Hand getHand() { return hand; }
  public Credits getStack() { return stack; }
  public Credits getBet() { return bet; }
  public PlayerState getPlayerState() { return playerState; }
  public String getNickname() { return nickname; }
  public UserId getUserId() { return userId; }
  public Long getSeatedTime() { return seatedTime; }
  @Override
  public void writeTo(DataOutput _out) throws IOException { 
    // index, stack, playerState, userId and seatedTime must be set first, because unboxing a null
    // Byte or Long, or calling writeTo on a null field, throws NullPointerException.
    _out.writeByte(index.byteValue());
    _out.writeByte(hand != null ? 1 : 0);
    if (hand != null) {
      hand.writeTo(_out);
    }
    stack.writeTo(_out);
    _out.writeByte(bet != null ? 1 : 0);
    if (bet != null) {
      bet.writeTo(_out);
    }
    _out.writeByte(latestDecision != null ? 1 : 0);
    if (latestDecision != null) {
      // Only the decision's byte value is sent, not a nested record; readFrom rebuilds it with the
      // BettingAction byte constructor.
      _out.writeByte(latestDecision.getValue());
    }
    playerState.writeTo(_out);
    _out.writeByte(publicPreferences != null ? 1 : 0);
    if (publicPreferences != null) {
      publicPreferences.writeTo(_out);
    }
    _out.writeByte(nickname != null ? 1 : 0);
    if (nickname != null) {
      // writeUTF uses a two-byte length prefix, so a nickname whose modified UTF-8 form exceeds
      // 65535 bytes fails with UTFDataFormatException.
      _out.writeUTF(nickname);
    }
    userId.writeTo(_out);
    _out.writeByte(operatorId != null ? 1 : 0);
    if (operatorId != null) {
      operatorId.writeTo(_out);
    }
    _out.writeLong(seatedTime);
  }
  @Override
  public void readFrom(DataInput _in) throws IOException { 
    index = _in.readByte();
    // Any flag byte other than 1 counts as absent, so no payload is read and the field keeps
    // whatever value it already had.
    if (_in.readByte() == 1) {
      hand = new Hand(_in);
    }
    stack = new Credits(_in);
    if (_in.readByte() == 1) {
      bet = new Credits(_in);
    }
    if (_in.readByte() == 1) {
      latestDecision = new BettingAction(_in.readByte());
    }
    playerState = new PlayerState(_in);
    if (_in.readByte() == 1) {
      publicPreferences = new PublicPreferences(_in);
    }
    if (_in.readByte() == 1) {
      nickname = _in.readUTF();
    }
    userId = new UserId(_in);
    if (_in.readByte() == 1) {
      operatorId = new OperatorId(_in);
    }
    seatedTime = _in.readLong();
  }
  @Override
  public String toString() {
    StringBuffer _sb = new StringBuffer();
    _sb.append("T_ParticipantInfo:\n");
    _sb.append("\tindex = ");
    _sb.append(index);
    _sb.append("\n");
    _sb.append("\thand = ");
    _sb.append(hand);
    _sb.append("\n");
    _sb.append("\tstack = ");
    _sb.append(stack);
    _sb.append("\n");
    _sb.append("\tbet = ");
    _sb.append(bet);
    _sb.append("\n");
    _sb.append("\tlatestDecision = ");
    _sb.append(latestDecision);
    _sb.append("\n");
    _sb.append("\tplayerState = ");
    _sb.append(playerState);
    _sb.append("\n");
    _sb.append("\tpublicPreferences = ");
    _sb.append(publicPreferences);
    _sb.append("\n");
    _sb.append("\tnickname = ");
    _sb.append(nickname);
    _sb.append("\n");
    _sb.append("\tuserId = ");
    _sb.append(userId);
    _sb.append("\n");
    _sb.append("\toperatorId = ");
    _sb.append(operatorId);
    _sb.append("\n");
    _sb.append("\tseatedTime = ");
    _sb.append(seatedTime);
    _sb.append("\n");
    return _sb.toString();
  }
}
