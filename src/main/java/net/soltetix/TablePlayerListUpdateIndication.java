/*
 * Wraps one TablePlayerListInfo: write emits the short 2009 and lets the info write itself, and
 * read builds a new info from the stream, so both sides must share its layout.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import model2.TablePlayerListInfo;

public class TablePlayerListUpdateIndication extends ContextMessage {
  public TablePlayerListInfo info;

  public TablePlayerListUpdateIndication() {
  }

  public TablePlayerListUpdateIndication(SessionId p_ses) {
    super(p_ses);
  }

  public TablePlayerListInfo getInfo() {
    return info;
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2009);
    // info must be set, or this throws NullPointerException.
    info.write(p_out);
  }

  @Override
  public void read(DataInput p_in) throws IOException {
    // Any earlier info is replaced, not merged.
    info = new TablePlayerListInfo(p_in);
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("TablePlayerListUpdateIndication:\n");
    buffer.append("\tinfo = ");
    buffer.append(info);
    buffer.append("\n");

    return buffer.toString();
  }
}
