/*
 * A field-less message: write emits only the short 2042, read consumes nothing, and toString
 * returns a one-line header.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class BreakIsComingUp extends ContextMessage {
  public BreakIsComingUp() {
  }

  public BreakIsComingUp(SessionId p_ses) {
    super(p_ses);
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2042);
  }

  /**
   * No fields follow the short, so nothing is read.
   */
  @Override
  public void read(DataInput p_in) {
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("BreakIsComingUp:\n");

    return buffer.toString();
  }
}
