/*
 * Returns a SeatCode result as one byte after a fixed two-byte code, and read rebuilds the
 * SeatCode from that byte for getResult to expose.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import poker.messages2.SeatCode;

public class ReserveSeatResponse extends ContextMessage {

  public ReserveSeatResponse() {
    super();
  }

  public ReserveSeatResponse( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public SeatCode result;
  
  /*
   * Public interface.
   */
  
  public SeatCode getResult() {
    return result;
  }
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1079 );
    // result must be set before write; writeByte drops all but the low eight bits, so the response
    // body after the code is exactly one byte.
    out.writeByte( result.getResult() );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    result = new SeatCode( in.readByte() );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "ReserveSeatResponse:\n" );
    buf.append( "\tresult = " );
    buf.append( result );
    buf.append( "\n" );
    return buf.toString();
  }

}
