/*
 * A field-less message carrying no data beyond the short 2043 it writes; read is empty and
 * toString returns just the class name, a colon and a newline.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class AddonIsComingUp extends ContextMessage {
  public AddonIsComingUp() {
  }

  public AddonIsComingUp(SessionId p_ses) {
    super(p_ses);
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    // Writes exactly two bytes, high byte first.
    p_out.writeShort(2043);
  }

  @Override
  public void read(DataInput p_in) {
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("AddonIsComingUp:\n");

    return buffer.toString();
  }
}
