/*
 * Carries a list of tables encoded by ListCodec: write emits the short 2046 and then the list, and
 * read rebuilds it with TableInfo as the element class.
 */
package net.soltetix;

import app.job.SessionId;
import app.protocol.io.ListCodec;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import messaging.ContextMessage;
import model2.TableInfo;

public class TablesStateIndication extends ContextMessage {
  /**
   * Raw List; elements should be TableInfo, since that is the class read uses to restore them.
   */
  public List tables;

  public TablesStateIndication() {
  }

  public TablesStateIndication(SessionId p_ses) {
    super(p_ses);
  }

  public List getTables() {
    return tables;
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2046);
    ListCodec.writeSerializables(tables, p_out);
  }

  @Override
  public void read(DataInput p_in) throws IOException {
    // Replaces any earlier list instead of adding to it.
    tables = ListCodec.readSerializables(TableInfo.class, p_in);
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("TablesStateIndication:\n");
    buffer.append("\ttables = ");
    buffer.append(tables);
    buffer.append("\n");

    return buffer.toString();
  }
}
