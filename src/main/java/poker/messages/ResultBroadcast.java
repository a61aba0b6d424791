package poker.messages;

import app.job.SessionId;
import app.protocol.io.ListCodec;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import messaging.ContextMessage;
import poker.messages2.Credits;
import poker.messages2.PotWinnerData;

/**
 * Message with the results of a poker game. It contains a list of pot 
 * winners and, optionally, the total rake.
 */
public class ResultBroadcast extends ContextMessage {

  public ResultBroadcast() {
    super();
  }

  public ResultBroadcast( SessionId id ) {
    super( id );
  }
  
  /*
   * Message data.
   */
  
  public List /* of PotWinnerData */ results;
  public Credits totalRake;
  
  /*
   * Public interface.
   */
  
  public List getResults() {
    return results;
  }
  
  /*
   * Serialization.
   */
  
  @Override
  public void write( DataOutput out ) throws IOException {
    out.writeShort( 1042 );
    // The list goes first, then a one-byte presence flag: 1 when totalRake follows, 0 when it is
    // absent.
    ListCodec.writeSerializables( results, out );
    out.writeByte( totalRake != null ? 1 : 0 );
    if ( totalRake != null ) {
      totalRake.write( out );
    }
  }
  
  @Override
  public void read( DataInput in ) throws IOException {
    // Elements are rebuilt as PotWinnerData.
    results = ListCodec.readSerializables( PotWinnerData.class, in );
    // Only a flag of exactly 1 reads a rake. Any other byte counts as absent and leaves totalRake
    // as it was.
    if ( in.readByte() == 1 ) {
      totalRake = new Credits( in );
    }
  }
  
  /*
   * Method from java.lang.Object class.
   */
  
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "ResultBroadcast:\n" );
    buf.append( "\tresults = " );
    buf.append( results );
    buf.append( "\n" );
    buf.append( "\ttotalRake = " );
    buf.append( totalRake );
    buf.append( "\n" );
    return buf.toString();
  }

}
