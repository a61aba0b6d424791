/*
 * A field-less message: write emits only the short 2032, read consumes nothing, and toString
 * yields one header line.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class AddonEnd extends ContextMessage {
  public AddonEnd() {
  }

  public AddonEnd(SessionId p_ses) {
    super(p_ses);
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2032);
  }

  /**
   * No fields follow the short, so there is nothing to read.
   */
  @Override
  public void read(DataInput p_in) {
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("AddonEnd:\n");

    return buffer.toString();
  }
}
