/*
 * A data-free message: write emits only its fixed two-byte code and read consumes nothing, so its
 * whole body is those two bytes.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class TableNoLongerModeratedBroadcast extends ContextMessage {

  public TableNoLongerModeratedBroadcast() {
    super();
  }

  public TableNoLongerModeratedBroadcast( SessionId id ) {
    super( id );
  }
  
  /*
   * Serialization.
   */

  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1028 );
  }
  
  /**
   * Left empty because write puts nothing after the code; adding a field means adding matching
   * writes and reads on both sides.
   */
  @Override
  public void read( DataInput in ) {
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "TableNoLongerModeratedBroadcast:\n" );
    return buf.toString();
  }

}
