/*
 * Gathers one player's identity and seat, bet actions, call and raise amounts, in-turn options,
 * pocket cards, preferences, and blind, ante, bring-in, reserve and session details. writeTo emits
 * sixteen fields in declaration order. Only userId and seatId are unconditional; the other
 * fourteen each get a one-byte presence flag, followed by their payload when non-null. readFrom
 * mirrors that order exactly, so adding or moving a field means changing both methods the same
 * way.
 */
package poker.messages2;

import protocol.BinaryRecord;
import app.protocol.io.ListCodec;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public final class PrivatePlayerInfo implements BinaryRecord {
  public PrivatePlayerInfo() {}
  /**
   * A null input leaves every field null.
   */
  public PrivatePlayerInfo(DataInput _in) throws IOException { if (_in != null) readFrom(_in); }
  public String nickname;
  public UserId userId;
  public Byte seatId;
  /**
   * Raw List; readFrom decodes its elements as BettingAction records.
   */
  public List betActions;
  public Credits currentCall;
  public Credits currentMinRaise;
  public Credits currentMaxRaise;
  /**
   * Raw List; readFrom decodes its elements as AutoInTurnOption records.
   */
  public List inTurnOptions;
  /**
   * Unlike inTurnOptions, this single option travels as just the byte from getOption and is
   * rebuilt with the AutoInTurnOption byte constructor.
   */
  public AutoInTurnOption currentInTurnOption;
  /**
   * Raw List; readFrom decodes its elements as Card, the same element type PlayerCards uses.
   */
  public List pocketCards;
  public PrivatePreferences privatePrefs;
  public BlindsInfo blindsInfo;
  public Credits anteAmount;
  public BringInInfo bringInInfo;
  public ReserveInfo reserveInfo;
  public SessionCounter sessionCounter;
  public Byte getSeatId() { return seatId; }
  public List getBetActions() { return betActions; }
  public Credits getCurrentCall() { return currentCall; }
  public Credits getCurrentMinRaise() { return currentMinRaise; }
  public Credits getCurrentMaxRaise() { return currentMaxRaise; }
  public List getInTurnOptions() { return inTurnOptions; }
  public AutoInTurnOption getCurrentInTurnOption() { return currentInTurnOption; }
  public List getPocketCards() { return pocketCards; }
  public PrivatePreferences getPrivatePrefs() { return privatePrefs; }
  public BlindsInfo getBlindsInfo() { return blindsInfo; }
  public BringInInfo getBringInInfo() { return bringInInfo; }
  public ReserveInfo getReserveInfo() { return reserveInfo; }
  public SessionCounter getSessionCounter() { return sessionCounter; }
  @Override
  public void writeTo(DataOutput _out) throws IOException { 
    // With only userId and seatId set, writeTo produces 23 bytes: a 0 nickname flag, the
    // eight-byte id, the seat byte and thirteen 0 flags.
    _out.writeByte(nickname != null ? 1 : 0);
    if (nickname != null) {
      _out.writeUTF(nickname);
    }
    // userId and seatId are required, since a null in either throws NullPointerException.
    userId.writeTo(_out);
    _out.writeByte(seatId.byteValue());
    // Lists use the flag too, so a null list (flag 0) and an empty list (flag 1 plus ListCodec's
    // encoding) stay distinct on the wire.
    _out.writeByte(betActions != null ? 1 : 0);
    if (betActions != null) {
      ListCodec.writeSerializables(betActions, _out);
    }
    // Call, minimum raise and maximum raise are each optional Credits, so any subset of the three
    // may be sent.
    _out.writeByte(currentCall != null ? 1 : 0);
    if (currentCall != null) {
      currentCall.writeTo(_out);
    }
    _out.writeByte(currentMinRaise != null ? 1 : 0);
    if (currentMinRaise != null) {
      currentMinRaise.writeTo(_out);
    }
    _out.writeByte(currentMaxRaise != null ? 1 : 0);
    if (currentMaxRaise != null) {
      currentMaxRaise.writeTo(_out);
    }
    _out.writeByte(inTurnOptions != null ? 1 : 0);
    if (inTurnOptions != null) {
      ListCodec.writeSerializables(inTurnOptions, _out);
    }
    _out.writeByte(currentInTurnOption != null ? 1 : 0);
    if (currentInTurnOption != null) {
      // writeByte keeps only the low eight bits of getOption's value.
      _out.writeByte(currentInTurnOption.getOption());
    }
    _out.writeByte(pocketCards != null ? 1 : 0);
    if (pocketCards != null) {
      ListCodec.writeSerializables(pocketCards, _out);
    }
    _out.writeByte(privatePrefs != null ? 1 : 0);
    if (privatePrefs != null) {
      privatePrefs.writeTo(_out);
    }
    _out.writeByte(blindsInfo != null ? 1 : 0);
    if (blindsInfo != null) {
      blindsInfo.writeTo(_out);
    }
    _out.writeByte(anteAmount != null ? 1 : 0);
    if (anteAmount != null) {
      anteAmount.writeTo(_out);
    }
    _out.writeByte(bringInInfo != null ? 1 : 0);
    if (bringInInfo != null) {
      bringInInfo.writeTo(_out);
    }
    _out.writeByte(reserveInfo != null ? 1 : 0);
    if (reserveInfo != null) {
      reserveInfo.writeTo(_out);
    }
    _out.writeByte(sessionCounter != null ? 1 : 0);
    if (sessionCounter != null) {
      sessionCounter.writeTo(_out);
    }
  }
  @Override
  public void readFrom(DataInput _in) throws IOException { 
    // Each flag other than 1 skips its payload and leaves the field untouched, so readFrom on a
    // reused object keeps the previous value of absent fields.
    if (_in.readByte() == 1) {
      nickname = _in.readUTF();
    }
    userId = new UserId(_in);
    // Read as a signed byte, so seatId lies in -128..127.
    seatId = _in.readByte();
    if (_in.readByte() == 1) {
      betActions = ListCodec.readSerializables(BettingAction.class, _in);
    }
    if (_in.readByte() == 1) {
      currentCall = new Credits(_in);
    }
    if (_in.readByte() == 1) {
      currentMinRaise = new Credits(_in);
    }
    if (_in.readByte() == 1) {
      currentMaxRaise = new Credits(_in);
    }
    if (_in.readByte() == 1) {
      inTurnOptions = ListCodec.readSerializables(AutoInTurnOption.class, _in);
    }
    if (_in.readByte() == 1) {
      currentInTurnOption = new AutoInTurnOption(_in.readByte());
    }
    if (_in.readByte() == 1) {
      pocketCards = ListCodec.readSerializables(poker.messages2.Card.class, _in);
    }
    if (_in.readByte() == 1) {
      privatePrefs = new PrivatePreferences(_in);
    }
    if (_in.readByte() == 1) {
      blindsInfo = new BlindsInfo(_in);
    }
    if (_in.readByte() == 1) {
      anteAmount = new Credits(_in);
    }
    if (_in.readByte() == 1) {
      bringInInfo = new BringInInfo(_in);
    }
    if (_in.readByte() == 1) {
      reserveInfo = new ReserveInfo(_in);
    }
    if (_in.readByte() == 1) {
      sessionCounter = new SessionCounter(_in);
    }
  }
  @Override
  public String toString() {
    StringBuffer _sb = new StringBuffer();
    _sb.append("T_PrivatePlayerInfo:\n");
    _sb.append("\tnickname = ");
    _sb.append(nickname);
    _sb.append("\n");
    _sb.append("\tuserId = ");
    _sb.append(userId);
    _sb.append("\n");
    _sb.append("\tseatId = ");
    _sb.append(seatId);
    _sb.append("\n");
    _sb.append("\tbetActions = ");
    _sb.append(betActions);
    _sb.append("\n");
    _sb.append("\tcurrentCall = ");
    _sb.append(currentCall);
    _sb.append("\n");
    _sb.append("\tcurrentMinRaise = ");
    _sb.append(currentMinRaise);
    _sb.append("\n");
    _sb.append("\tcurrentMaxRaise = ");
    _sb.append(currentMaxRaise);
    _sb.append("\n");
    _sb.append("\tinTurnOptions = ");
    _sb.append(inTurnOptions);
    _sb.append("\n");
    _sb.append("\tcurrentInTurnOption = ");
    _sb.append(currentInTurnOption);
    _sb.append("\n");
    _sb.append("\tpocketCards = ");
    _sb.append(pocketCards);
    _sb.append("\n");
    _sb.append("\tprivatePrefs = ");
    _sb.append(privatePrefs);
    _sb.append("\n");
    _sb.append("\tblindsInfo = ");
    _sb.append(blindsInfo);
    _sb.append("\n");
    _sb.append("\tanteAmount = ");
    _sb.append(anteAmount);
    _sb.append("\n");
    _sb.append("\tbringInInfo = ");
    _sb.append(bringInInfo);
    _sb.append("\n");
    _sb.append("\treserveInfo = ");
    _sb.append(reserveInfo);
    _sb.append("\n");
    _sb.append("\tsessionCounter = ");
    _sb.append(sessionCounter);
    _sb.append("\n");
    return _sb.toString();
  }
}
