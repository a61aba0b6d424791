/*
 * Sends an UpdatePrivatePreferencesResult as one byte after a fixed two-byte code and rebuilds it
 * from that byte on read.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import poker.messages2.UpdatePrivatePreferencesResult;

/**
 * Response carrying the result of a user private preferences update.
 */
public class UpdatePrivatePreferencesResponse extends ContextMessage {

  public UpdatePrivatePreferencesResponse() {
    super();
  }

  public UpdatePrivatePreferencesResponse( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public UpdatePrivatePreferencesResult result;
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1061 );
    // Only the low eight bits of getCode are written; a null result throws NullPointerException
    // here, after the code has already gone out.
    out.writeByte( result.getCode() );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    // read expects the stream positioned after the two-byte code and consumes exactly one byte.
    result = new UpdatePrivatePreferencesResult( in.readByte() );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "UpdatePrivatePreferencesResponse:\n" );
    buf.append( "\tresult = " );
    buf.append( result );
    buf.append( "\n" );
    return buf.toString();
  }
  
}
