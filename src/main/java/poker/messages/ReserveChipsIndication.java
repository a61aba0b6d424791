/*
 * Pairs a requested and an actual Credits amount, serialized in that order after a fixed two-byte
 * code; read rebuilds both from the stream in the same order, and the getters return the same
 * public fields.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import poker.messages2.Credits;

public class ReserveChipsIndication extends ContextMessage {

  public ReserveChipsIndication() {
    super();
  }

  public ReserveChipsIndication( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public Credits requestedAmount;
  public Credits actualAmount;
  
  /*
   * Public interface.
   */
  
  public Credits getRequestedAmount() {
    return requestedAmount;
  }
  
  public Credits getActualAmount() {
    return actualAmount;
  }
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1117 );
    // Both amounts must be set before write; the order here fixes the wire layout, so swapping
    // these lines without swapping the reads in read would exchange requested and actual on the
    // receiving side.
    requestedAmount.write( out );
    actualAmount.write( out );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    requestedAmount = new Credits( in );
    actualAmount = new Credits( in );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "ReserveChipsIndication:\n" );
    buf.append( "\trequestedAmount = " );
    buf.append( requestedAmount );
    buf.append( "\n" );
    buf.append( "\tactualAmount = " );
    buf.append( actualAmount );
    buf.append( "\n" );
    return buf.toString();
  }

}
