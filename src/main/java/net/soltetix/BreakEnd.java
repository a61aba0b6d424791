/*
 * A field-less message whose two-byte wire form is just the short 2019; read takes nothing and
 * toString returns one header line.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class BreakEnd extends ContextMessage {
  public BreakEnd() {
  }

  public BreakEnd(SessionId p_ses) {
    super(p_ses);
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    // Nothing else is written, so read has no fields to restore.
    p_out.writeShort(2019);
  }

  @Override
  public void read(DataInput p_in) {
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("BreakEnd:\n");

    return buffer.toString();
  }
}
