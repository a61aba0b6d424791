/*
 * Carries a list of updates whose encoding is delegated to ListCodec: write emits the short 2007
 * and then the list, and read rebuilds it with PlayerStackTuple as the element class.
 */
package net.soltetix;

import app.job.SessionId;
import app.protocol.io.ListCodec;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import messaging.ContextMessage;
import model2.PlayerStackTuple;

public class StackUpdates extends ContextMessage {
  /**
   * Raw List; elements are expected to be PlayerStackTuple so read can restore them.
   */
  public List updates;

  public StackUpdates() {
  }

  public StackUpdates(SessionId p_ses) {
    super(p_ses);
  }

  public List getUpdates() {
    return updates;
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2007);
    ListCodec.writeSerializables(updates, p_out);
  }

  @Override
  public void read(DataInput p_in) throws IOException {
    updates = ListCodec.readSerializables(PlayerStackTuple.class, p_in);
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("StackUpdates:\n");
    buffer.append("\tupdates = ");
    buffer.append(updates);
    buffer.append("\n");

    return buffer.toString();
  }
}
