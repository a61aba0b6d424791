/*
 * Carries one seat number as a four-byte int after a fixed two-byte code and reads it back into an
 * Integer.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class SeatTakenIndication extends ContextMessage {

  public SeatTakenIndication() {
    super();
  }

  public SeatTakenIndication( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public Integer seatNo;
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1091 );
    // Unlike the byte-wide seat fields in the other seat messages here, seatNo is written as a
    // full int; it must be non-null.
    out.writeInt( seatNo.intValue() );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    seatNo = new Integer( in.readInt() );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "SeatTakenIndication:\n" );
    buf.append( "\tseatNo = " );
    buf.append( seatNo );
    buf.append( "\n" );
    return buf.toString();
  }

}
