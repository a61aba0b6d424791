/*
 * Sends one seat index as a signed byte after a fixed two-byte code and restores it as a Byte on
 * read.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class SeatReservationTimedOutIndication extends ContextMessage {

  public SeatReservationTimedOutIndication() {
    super();
  }

  public SeatReservationTimedOutIndication( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public Byte seatIndex;
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1088 );
    // seatIndex must be set before write; the bytes written are three, the code plus this one, and
    // read consumes only the last.
    out.writeByte( seatIndex.byteValue() );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    seatIndex = new Byte( in.readByte() );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "SeatReservationTimedOutIndication:\n" );
    buf.append( "\tseatIndex = " );
    buf.append( seatIndex );
    buf.append( "\n" );
    return buf.toString();
  }

}
