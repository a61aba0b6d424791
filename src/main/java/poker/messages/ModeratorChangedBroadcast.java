/*
 * Sends one participant index as a single signed byte after a fixed two-byte code, and reads it
 * back into a Byte.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class ModeratorChangedBroadcast extends ContextMessage {

  public ModeratorChangedBroadcast() {
    super();
  }

  public ModeratorChangedBroadcast( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public Byte participantIndex;
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1025 );
    // participantIndex must be set before write, since unboxing a null Byte throws
    // NullPointerException; the values that fit run from -128 to 127.
    out.writeByte( participantIndex.byteValue() );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    // readByte is signed, so a wire byte of 0xFF comes back as -1.
    participantIndex = new Byte( in.readByte() );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "ModeratorChangedBroadcast:\n" );
    buf.append( "\tparticipantIndex = " );
    buf.append( participantIndex );
    buf.append( "\n" );
    return buf.toString();
  }
  
}
