/*
 * Bundles seven per-player status codes and serializes each as one byte in a fixed order, giving a
 * record of exactly seven bytes with no presence flags or length prefix. writeTo pulls each
 * sub-state's numeric code through its accessor, and readFrom rebuilds each one from the byte
 * using that type's constructor. Both methods must list the fields in the same sequence.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class PlayerState implements BinaryRecord {
  public PlayerState() {}
  public PlayerState(DataInput _in) throws IOException { if (_in != null) readFrom(_in); }
  public SkippingBlindState skippingBlindState;
  public CashTable sittingState;
  public BettingState bettingState;
  public AwayState awayState;
  public BlindsState blindsState;
  public ConnectionState connectionState;
  public PlayingHistoryState playingHistoryState;
  public CashTable getSittingState() { return sittingState; }
  public BettingState getBettingState() { return bettingState; }
  public AwayState getAwayState() { return awayState; }
  @Override
  public void writeTo(DataOutput _out) throws IOException { 
    // All seven fields must be non-null, since any null throws NullPointerException here;
    // writeByte keeps only the low eight bits of each code.
    _out.writeByte(skippingBlindState.getState());
    _out.writeByte(sittingState.getState());
    _out.writeByte(bettingState.getValue());
    _out.writeByte(awayState.getState());
    _out.writeByte(blindsState.getValue());
    _out.writeByte(connectionState.getValue());
    // getCode returns an int, so a code of 300, for example, is sent as 44.
    _out.writeByte(playingHistoryState.getCode());
  }
  @Override
  public void readFrom(DataInput _in) throws IOException { 
    // Order matters: swapping any two reads would assign each byte to the wrong sub-state without
    // raising an error.
    skippingBlindState = new SkippingBlindState(_in.readByte());
    sittingState = new CashTable(_in.readByte());
    bettingState = new BettingState(_in.readByte());
    awayState = new AwayState(_in.readByte());
    blindsState = new BlindsState(_in.readByte());
    connectionState = new ConnectionState(_in.readByte());
    playingHistoryState = new PlayingHistoryState(_in.readByte());
  }
  @Override
  public String toString() {
    StringBuffer _sb = new StringBuffer();
    _sb.append("T_PlayerState:\n");
    _sb.append("\tskippingBlindState = ");
    _sb.append(skippingBlindState);
    _sb.append("\n");
    _sb.append("\tsittingState = ");
    _sb.append(sittingState);
    _sb.append("\n");
    _sb.append("\tbettingState = ");
    _sb.append(bettingState);
    _sb.append("\n");
    _sb.append("\tawayState = ");
    _sb.append(awayState);
    _sb.append("\n");
    _sb.append("\tblindsState = ");
    _sb.append(blindsState);
    _sb.append("\n");
    _sb.append("\tconnectionState = ");
    _sb.append(connectionState);
    _sb.append("\n");
    _sb.append("\tplayingHistoryState = ");
    _sb.append(playingHistoryState);
    _sb.append("\n");
    return _sb.toString();
  }
}
