/*
 * Carries a single Credits balance as a ContextMessage: write emits a fixed two-byte code followed
 * by the balance, and read rebuilds the balance from the bytes that follow that code.
 */
package poker.messages;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import poker.messages2.Credits;

public class AccountBalanceIndication extends ContextMessage {

  public AccountBalanceIndication() {
    super();
  }

  public AccountBalanceIndication( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public Credits balance;
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    // The code is not read back in read, so the stream handed to read must already be past these
    // two bytes; balance must be set before write or it throws NullPointerException.
    out.writeShort( 1064 );
    balance.write( out );
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    balance = new Credits( in );
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "AccountBalanceIndication:\n" );
    buf.append( "\tbalance = " );
    buf.append( balance );
    buf.append( "\n" );
    return buf.toString();
  }

}
