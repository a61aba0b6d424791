/*
 * Carries one decisionTime integer, written as four big-endian bytes after a fixed two-byte code
 * and read back into an Integer.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class MuckDecisionIndication extends ContextMessage {

  public MuckDecisionIndication() {
    super();
  }

  public MuckDecisionIndication( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public Integer decisionTime;
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1056 );
    // decisionTime must be non-null before write; a value of 300 goes out as the bytes 00 00 01
    // 2C.
    out.writeInt( decisionTime.intValue() );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    // Four bytes are consumed here, matching the writeInt width.
    decisionTime = new Integer( in.readInt() );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "MuckDecisionIndication:\n" );
    buf.append( "\tdecisionTime = " );
    buf.append( decisionTime );
    buf.append( "\n" );
    return buf.toString();
  }

}
