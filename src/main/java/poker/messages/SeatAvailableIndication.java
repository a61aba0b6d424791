/*
 * Carries one timeAllowed integer as four big-endian bytes after a fixed two-byte code and reads
 * it back into an Integer.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class SeatAvailableIndication extends ContextMessage {

  public SeatAvailableIndication() {
    super();
  }

  public SeatAvailableIndication( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public Integer timeAllowed;
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1021 );
    // timeAllowed must be non-null before write; with the code, the message body is six bytes, of
    // which read consumes the last four.
    out.writeInt( timeAllowed.intValue() );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    timeAllowed = new Integer( in.readInt() );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "SeatAvailableIndication:\n" );
    buf.append( "\ttimeAllowed = " );
    buf.append( timeAllowed );
    buf.append( "\n" );
    return buf.toString();
  }

}
