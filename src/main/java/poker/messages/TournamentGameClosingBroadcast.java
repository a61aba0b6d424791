/*
 * Sends a ClosingReason as one byte after a fixed two-byte code and rebuilds the ClosingReason
 * from that byte on read.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import poker.messages2.ClosingReason;

public class TournamentGameClosingBroadcast extends ContextMessage {

  public TournamentGameClosingBroadcast() {
    super();
  }

  public TournamentGameClosingBroadcast( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public ClosingReason reason;
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1105 );
    // reason must be set before write; getValue is cut to its low eight bits by writeByte, so
    // reasons must fit in a byte to round-trip.
    out.writeByte( reason.getValue() );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    reason = new ClosingReason( in.readByte() );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "TournamentGameClosingBroadcast:\n" );
    buf.append( "\treason = " );
    buf.append( reason );
    buf.append( "\n" );
    return buf.toString();
  }
  
}
