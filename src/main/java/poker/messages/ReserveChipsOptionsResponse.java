/*
 * Returns a ServerCode result as one byte after a fixed two-byte code; read turns that byte back
 * into a ServerCode and getResult exposes the field.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import poker.messages2.ServerCode;

public class ReserveChipsOptionsResponse extends ContextMessage {

  public ReserveChipsOptionsResponse() {
    super();
  }

  public ReserveChipsOptionsResponse( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public ServerCode result;
  
  /*
   * Public interface.
   */
  
  public ServerCode getResult() {
    return result;
  }
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1126 );
    // writeByte keeps only the low eight bits of getResult, so codes must fit in a byte; a null
    // result throws NullPointerException.
    out.writeByte( result.getResult() );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    // The byte is read signed before it reaches the ServerCode constructor.
    result = new ServerCode( in.readByte() );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "ReserveChipsOptionsResponse:\n" );
    buf.append( "\tresult = " );
    buf.append( result );
    buf.append( "\n" );
    return buf.toString();
  }

}
