/*
 * Carries a single ReserveChipsOptions value, which writes itself after a fixed two-byte code and
 * is rebuilt by its stream constructor in read; getOptions returns that same field.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import poker.messages2.ReserveChipsOptions;

public class ReserveChipsOptionsIndication extends ContextMessage {

  public ReserveChipsOptionsIndication() {
    super();
  }

  public ReserveChipsOptionsIndication( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public ReserveChipsOptions options;
  
  /*
   * Public interface.
   */
  
  public ReserveChipsOptions getOptions() {
    return options;
  }
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1127 );
    // The layout of the bytes that follow is owned by ReserveChipsOptions, and read relies on its
    // stream constructor consuming exactly what its write produced.
    options.write( out );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    options = new ReserveChipsOptions( in );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "ReserveChipsOptionsIndication:\n" );
    buf.append( "\toptions = " );
    buf.append( options );
    buf.append( "\n" );
    return buf.toString();
  }

}
