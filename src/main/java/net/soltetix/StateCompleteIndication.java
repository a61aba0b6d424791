/*
 * A field-less message: write emits only the short 2049, read consumes nothing, and toString
 * returns a single header line.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class StateCompleteIndication extends ContextMessage {
  public StateCompleteIndication() {
  }

  public StateCompleteIndication(SessionId p_ses) {
    super(p_ses);
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2049);
  }

  /**
   * Empty because write adds nothing after the short, so no bytes are consumed.
   */
  @Override
  public void read(DataInput p_in) {
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("StateCompleteIndication:\n");

    return buffer.toString();
  }
}
