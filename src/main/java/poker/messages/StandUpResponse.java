/*
 * Returns a StandUpResult as one byte after a fixed two-byte code and rebuilds it from that byte
 * on read.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import poker.messages2.StandUpResult;

public class StandUpResponse extends ContextMessage {

  public StandUpResponse() {
    super();
  }

  public StandUpResponse( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public StandUpResult result;
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1087 );
    // Only the low eight bits of getResult reach the stream, so larger codes would not round-trip;
    // a null result throws NullPointerException.
    out.writeByte( result.getResult() );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    result = new StandUpResult( in.readByte() );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "StandUpResponse:\n" );
    buf.append( "\tresult = " );
    buf.append( result );
    buf.append( "\n" );
    return buf.toString();
  }

  
}
