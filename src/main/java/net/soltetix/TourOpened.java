/*
 * A field-less message whose two-byte wire form is the short 2021; read takes nothing and toString
 * gives one header line.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class TourOpened extends ContextMessage {
  public TourOpened() {
  }

  public TourOpened(SessionId p_ses) {
    super(p_ses);
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2021);
  }

  /**
   * Nothing to consume, as write adds no fields after the short.
   */
  @Override
  public void read(DataInput p_in) {
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("TourOpened:\n");

    return buffer.toString();
  }
}
