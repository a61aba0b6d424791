/*
 * Returns a SitOutResult as one byte after a fixed two-byte code and rebuilds it from that byte on
 * read.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import poker.messages2.SitOutResult;

public class SitOutResponse extends ContextMessage {

  public SitOutResponse() {
    super();
  }

  public SitOutResponse( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public SitOutResult result;
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1003 );
    // result must be non-null here; the body is three bytes in all, and read consumes only the
    // final one.
    out.writeByte( result.getResult() );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    // The stream must already be past the two-byte code, which this method does not read.
    result = new SitOutResult( in.readByte() );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "SitOutResponse:\n" );
    buf.append( "\tresult = " );
    buf.append( result );
    buf.append( "\n" );
    return buf.toString();
  }
  
}
