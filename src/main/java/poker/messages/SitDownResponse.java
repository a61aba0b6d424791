/*
 * Returns a SitDownResult as one byte after a fixed two-byte code; read rebuilds it from that byte
 * and getResult returns the field.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import poker.messages2.SitDownResult;

public class SitDownResponse extends ContextMessage {

  public SitDownResponse() {
    super();
  }

  public SitDownResponse( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public SitDownResult result;
  
  /*
   * Public interface.
   */
  
  public SitDownResult getResult() {
    return result;
  }
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1085 );
    // Only the low eight bits of getResult are written, so codes must fit in a byte for the
    // SitDownResult built in read to match; result must be non-null.
    out.writeByte( result.getResult() );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    result = new SitDownResult( in.readByte() );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "SitDownResponse:\n" );
    buf.append( "\tresult = " );
    buf.append( result );
    buf.append( "\n" );
    return buf.toString();
  }

  
}
