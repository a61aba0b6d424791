/*
 * A field-less message: write emits only the short 2031, read consumes nothing, and toString gives
 * one header line.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class AddonStart extends ContextMessage {
  public AddonStart() {
  }

  public AddonStart(SessionId p_ses) {
    super(p_ses);
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2031);
  }

  /**
   * Empty because no fields follow the short on the wire.
   */
  @Override
  public void read(DataInput p_in) {
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("AddonStart:\n");

    return buffer.toString();
  }
}
