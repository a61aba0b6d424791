/*
 * Returns a SitInResult as one byte after a fixed two-byte code and rebuilds it from that byte on
 * read.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import poker.messages2.SitInResult;

public class SitInResponse extends ContextMessage {

  public SitInResponse() {
    super();
  }

  public SitInResponse( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public SitInResult result;
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1001 );
    // writeByte keeps the low eight bits of getResult; read sees that byte as signed before
    // passing it to the SitInResult constructor.
    out.writeByte( result.getResult() );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    result = new SitInResult( in.readByte() );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "SitInResponse:\n" );
    buf.append( "\tresult = " );
    buf.append( result );
    buf.append( "\n" );
    return buf.toString();
  }
  
}
