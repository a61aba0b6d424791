/*
 * Wraps a ModeratorDecisionResult as one byte after a fixed two-byte code, rebuilding the result
 * object from that byte on read.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import poker.messages2.ModeratorDecisionResult;

public class ModeratorDecisionResponse extends ContextMessage {

  public ModeratorDecisionResponse() {
    super();
  }

  public ModeratorDecisionResponse( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public ModeratorDecisionResult result;
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1013 );
    // writeByte keeps only the low eight bits of its argument, so the result value must fit in one
    // byte to survive the round trip through the ModeratorDecisionResult constructor in read.
    out.writeByte( result.getValue() );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    result = new ModeratorDecisionResult( in.readByte() );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "ModeratorDecisionResponse:\n" );
    buf.append( "\tresult = " );
    buf.append( result );
    buf.append( "\n" );
    return buf.toString();
  }
  
}
