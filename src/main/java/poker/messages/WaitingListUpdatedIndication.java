/*
 * Carries a waiting-list position and a waiting value as two IntValue objects, written after a
 * fixed two-byte code and read back in the same order through the IntValue stream constructor.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import poker.messages2.IntValue;

public class WaitingListUpdatedIndication extends ContextMessage {

  public WaitingListUpdatedIndication() {
    super();
  }

  public WaitingListUpdatedIndication( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public IntValue position;
  public IntValue waiting;
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1022 );
    // IntValue writes itself with writeTo rather than write; position must go first on the wire
    // because read builds position before waiting, and both must be non-null.
    position.writeTo( out );
    waiting.writeTo( out );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    position = new IntValue( in );
    waiting = new IntValue( in );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "WaitingListUpdatedIndication:\n" );
    buf.append( "\tposition = " );
    buf.append( position );
    buf.append( "\n" );
    buf.append( "\twaiting = " );
    buf.append( waiting );
    buf.append( "\n" );
    return buf.toString();
  }

}
