/*
 * Sends one participant index as a signed byte after a fixed two-byte code; the getter exposes the
 * same public field that read fills in.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class MuckDecisionBroadcast extends ContextMessage {

  public MuckDecisionBroadcast() {
    super();
  }

  public MuckDecisionBroadcast( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public Byte participantIndex;
  
  /*
   * Public interface.
   */
  
  public Byte getParticipantIndex() {
    return participantIndex;
  }
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1118 );
    // A null participantIndex throws NullPointerException here, so it must be set before write.
    out.writeByte( participantIndex.byteValue() );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    // The wire byte is read as signed, giving a range of -128 to 127, and is stored as is.
    participantIndex = new Byte( in.readByte() );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "MuckDecisionBroadcast:\n" );
    buf.append( "\tparticipantIndex = " );
    buf.append( participantIndex );
    buf.append( "\n" );
    return buf.toString();
  }

}
