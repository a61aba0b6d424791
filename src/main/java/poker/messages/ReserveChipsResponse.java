/*
 * Returns a ReserveCode result as one byte after a fixed two-byte code; read rebuilds the
 * ReserveCode from that byte and getResult returns it.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import poker.messages2.ReserveCode;

public class ReserveChipsResponse extends ContextMessage {

  public ReserveChipsResponse() {
    super();
  }

  public ReserveChipsResponse( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public ReserveCode result;
  
  /*
   * Public interface.
   */
  
  public ReserveCode getResult() {
    return result;
  }
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1066 );
    // Only the low eight bits of getResult reach the stream, so a code outside the byte range
    // would not round-trip; result must be non-null here.
    out.writeByte( result.getResult() );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    result = new ReserveCode( in.readByte() );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "ReserveChipsResponse:\n" );
    buf.append( "\tresult = " );
    buf.append( result );
    buf.append( "\n" );
    return buf.toString();
  }

}
