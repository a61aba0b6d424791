/*
 * Bundles chip reservation options, a seat number, a reservation time and a session counter,
 * written after a fixed two-byte code in that exact order. read rebuilds each field in the same
 * order, with the two composite types reading themselves through their stream constructors, so the
 * two methods must stay in step.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import poker.messages2.ReserveChipsOptions;
import poker.messages2.SessionCounter;

public class SeatReservedIndication extends ContextMessage {

  public SeatReservedIndication() {
    super();
  }

  public SeatReservedIndication( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public ReserveChipsOptions reserveChipsOptions;
  public Byte seatNo;
  public Integer reserveSeatTime;
  public SessionCounter sessionCounter;
  
  /*
   * Public interface.
   */
  
  public ReserveChipsOptions getReserveChipsOptions() {
    return reserveChipsOptions;
  }
  
  public SessionCounter getSessionCounter() {
    return sessionCounter;
  }
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1080 );
    reserveChipsOptions.write( out );
    // seatNo goes out as one signed byte but reserveSeatTime as a four-byte int; all four fields
    // must be non-null or write throws NullPointerException partway through, after some bytes are
    // already out.
    out.writeByte( seatNo.byteValue() );
    out.writeInt( reserveSeatTime.intValue() );
    sessionCounter.write( out );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    reserveChipsOptions = new ReserveChipsOptions( in );
    seatNo = new Byte( in.readByte() );
    reserveSeatTime = new Integer( in.readInt() );
    // sessionCounter is last on the wire, so its constructor reads whatever its own format needs
    // after the int.
    sessionCounter = new SessionCounter( in );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "SeatReservedIndication:\n" );
    buf.append( "\treserveChipsOptions = " );
    buf.append( reserveChipsOptions );
    buf.append( "\n" );
    buf.append( "\tseatNo = " );
    buf.append( seatNo );
    buf.append( "\n" );
    buf.append( "\treserveSeatTime = " );
    buf.append( reserveSeatTime );
    buf.append( "\n" );
    buf.append( "\tsessionCounter = " );
    buf.append( sessionCounter );
    buf.append( "\n" );
    return buf.toString();
  }

}
