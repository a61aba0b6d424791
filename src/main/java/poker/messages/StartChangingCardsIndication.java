/*
 * A message with no data: write emits only its fixed two-byte code and read consumes nothing, so
 * the code alone carries it.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class StartChangingCardsIndication extends ContextMessage {

  public StartChangingCardsIndication() {
    super();
  }

  public StartChangingCardsIndication( SessionId id ) {
    super( id );
  }
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1032 );
  }
  
  /**
   * Reading nothing matches write putting nothing after the code; read declares no IOException
   * because it never touches the stream.
   */
  @Override
  public void read( DataInput in ) {
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "StartChangingCardsIndication:\n" );
    return buf.toString();
  }
  
}
