/*
 * A field-less message: write emits only the short 2030, read consumes nothing, and toString
 * returns a fixed one-line header.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class TourFrozen extends ContextMessage {
  public TourFrozen() {
  }

  public TourFrozen(SessionId p_ses) {
    super(p_ses);
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2030);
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
    buffer.append("TourFroze:\n");

    return buffer.toString();
  }
}
