/*
 * Carries a list of table updates encoded by ListCodec: write emits the short 2016 and then the
 * list, and read rebuilds it with TableInfoUpdateTuple as the element class.
 */
package net.soltetix;

import app.job.SessionId;
import app.protocol.io.ListCodec;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import messaging.ContextMessage;
import model2.TableInfoUpdateTuple;

public class TableInfoUpdate extends ContextMessage {
  /**
   * Raw List; read fills it with TableInfoUpdateTuple elements, so written elements should be of
   * that kind.
   */
  public List updates;

  public TableInfoUpdate() {
  }

  public TableInfoUpdate(SessionId p_ses) {
    super(p_ses);
  }

  public List getUpdates() {
    return updates;
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2016);
    ListCodec.writeSerializables(updates, p_out);
  }

  @Override
  public void read(DataInput p_in) throws IOException {
    // Replaces any earlier list rather than appending to it.
    updates = ListCodec.readSerializables(TableInfoUpdateTuple.class, p_in);
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("TableInfoUpdate:\n");
    buffer.append("\tupdates = ");
    buffer.append(updates);
    buffer.append("\n");

    return buffer.toString();
  }
}
