/*
 * Carries one hand identifier string, written with writeUTF after a fixed two-byte code and read
 * back with readUTF; getHandId returns the same field.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class StartingHandBroadcast extends ContextMessage {

  public StartingHandBroadcast() {
    super();
  }

  public StartingHandBroadcast( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public String handId;
  
  /*
   * Public interface.
   */
  
  public String getHandId() {
    return handId;
  }
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1044 );
    // writeUTF adds a two-byte length prefix, so handId must be non-null and encode to at most
    // 65535 bytes; a two-character ASCII id takes four bytes in all.
    out.writeUTF( handId );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    handId = in.readUTF();
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "StartingHandBroadcast:\n" );
    buf.append( "\thandId = " );
    buf.append( handId );
    buf.append( "\n" );
    return buf.toString();
  }

}
