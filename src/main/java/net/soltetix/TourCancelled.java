/*
 * A field-less message whose wire form is only the short 2024; read consumes nothing and toString
 * returns one header line.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class TourCancelled extends ContextMessage {
  public TourCancelled() {
  }

  public TourCancelled(SessionId p_ses) {
    super(p_ses);
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2024);
  }

  /**
   * Empty because nothing follows the short on the wire.
   */
  @Override
  public void read(DataInput p_in) {
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("TourCancelled:\n");

    return buffer.toString();
  }
}
