/*
 * Returns a StopModeratingResult as one byte after a fixed two-byte code; read rebuilds the result
 * from that byte.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import poker.messages2.StopModeratingResult;

public class StopModeratingResponse extends ContextMessage {

  public StopModeratingResponse() {
    super();
  }

  public StopModeratingResponse( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public StopModeratingResult result;
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1027 );
    // This type exposes its byte through getCode, and writeByte keeps only its low eight bits;
    // result must be non-null.
    out.writeByte( result.getCode() );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    // The byte is read signed and handed straight to the StopModeratingResult constructor.
    result = new StopModeratingResult( in.readByte() );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "StopModeratingResponse:\n" );
    buf.append( "\tresult = " );
    buf.append( result );
    buf.append( "\n" );
    return buf.toString();
  }

}
