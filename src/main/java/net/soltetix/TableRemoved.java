/*
 * Wraps one TableKey: write emits the short 2017 and lets the key write itself, and read rebuilds
 * the key from the stream.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import model2.TableKey;

public class TableRemoved extends ContextMessage {
  public TableKey tableKey;

  public TableRemoved() {
  }

  public TableRemoved(SessionId p_ses) {
    super(p_ses);
  }

  public TableKey getTableKey() {
    return tableKey;
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2017);
    // tableKey must be non-null; its write and DataInput constructor must agree on layout.
    tableKey.write(p_out);
  }

  @Override
  public void read(DataInput p_in) throws IOException {
    tableKey = new TableKey(p_in);
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("TableRemoved:\n");
    buffer.append("\ttableKey = ");
    buffer.append(tableKey);
    buffer.append("\n");

    return buffer.toString();
  }
}
