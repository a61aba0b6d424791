/*
 * Serializes the small blind, big blind and an optional ante as Credits values behind a fixed
 * two-byte code; the ante is preceded by a one-byte presence flag so read can tell whether it
 * follows.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import poker.messages2.Credits;

public class LevelUpBroadcast extends ContextMessage {

  public LevelUpBroadcast() {
    super();
  }

  public LevelUpBroadcast( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public Credits smallBlind;
  public Credits bigBlind;
  public Credits ante;
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1106 );
    smallBlind.write( out );
    bigBlind.write( out );
    // Flag byte 1 means an ante follows and 0 means none; with ante null the body is just the two
    // blinds plus a single 0 byte.
    out.writeByte( ante != null ? 1 : 0 );
    if ( ante != null ) {
      ante.write( out );
    }
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    smallBlind = new Credits( in );
    bigBlind = new Credits( in );
    // Any flag other than 1 skips the ante, leaving the field as it was, which is null on a fresh
    // instance.
    if ( in.readByte() == 1 ) {
      ante = new Credits( in );
    }
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "LevelUpBroadcast:\n" );
    buf.append( "\tsmallBlind = " );
    buf.append( smallBlind );
    buf.append( "\n" );
    buf.append( "\tbigBlind = " );
    buf.append( bigBlind );
    buf.append( "\n" );
    buf.append( "\tante = " );
    buf.append( ante );
    buf.append( "\n" );
    return buf.toString();
  }

}
