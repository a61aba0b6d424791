/*
 * Carries a nickname, a user id and a message text, written in that order after a fixed two-byte
 * code; read consumes the same three fields in the same order, so any change to one side must be
 * mirrored in the other.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class ModeratorDecisionIndication extends ContextMessage {

  public ModeratorDecisionIndication() {
    super();
  }

  public ModeratorDecisionIndication( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public String nickname;
  public Integer userId;
  public String messageText;
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1023 );
    // writeUTF prefixes a two-byte length and uses modified UTF-8, so each string must encode to
    // at most 65535 bytes or a UTFDataFormatException is thrown; a null string throws
    // NullPointerException.
    out.writeUTF( nickname );
    out.writeInt( userId.intValue() );
    out.writeUTF( messageText );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    nickname = in.readUTF();
    userId = new Integer( in.readInt() );
    messageText = in.readUTF();
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "ModeratorDecisionIndication:\n" );
    buf.append( "\tnickname = " );
    buf.append( nickname );
    buf.append( "\n" );
    buf.append( "\tuserId = " );
    buf.append( userId );
    buf.append( "\n" );
    buf.append( "\tmessageText = " );
    buf.append( messageText );
    buf.append( "\n" );
    return buf.toString();
  }
  
}
