/*
 * A field-less message whose full wire form is the short 2002; read consumes nothing and toString
 * returns a one-line header.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class UnregistrationIndication extends ContextMessage {
  public UnregistrationIndication() {
  }

  public UnregistrationIndication(SessionId p_ses) {
    super(p_ses);
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2002);
  }

  /**
   * Write adds no fields after the short, so there is nothing to read here.
   */
  @Override
  public void read(DataInput p_in) {
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("UnregistrationIndication:\n");

    return buffer.toString();
  }
}
