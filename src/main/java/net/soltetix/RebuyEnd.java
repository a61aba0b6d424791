/*
 * A field-less message: write emits only the short 2041, read consumes nothing, and toString gives
 * a one-line header.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class RebuyEnd extends ContextMessage {
  public RebuyEnd() {
  }

  public RebuyEnd(SessionId p_ses) {
    super(p_ses);
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    // The message's full wire form is these two bytes.
    p_out.writeShort(2041);
  }

  @Override
  public void read(DataInput p_in) {
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("RebuyEnd:\n");

    return buffer.toString();
  }
}
