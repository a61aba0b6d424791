/*
 * A field-less message whose write emits only the short 2051 and whose read consumes nothing, so
 * its whole wire form is those two bytes.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class AddonCancelled extends ContextMessage {
  public AddonCancelled() {
  }

  public AddonCancelled(SessionId p_ses) {
    super(p_ses);
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    // Two bytes, high byte first, as DataOutput specifies.
    p_out.writeShort(2051);
  }

  @Override
  public void read(DataInput p_in) {
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("AddonCancelled:\n");

    return buffer.toString();
  }
}
