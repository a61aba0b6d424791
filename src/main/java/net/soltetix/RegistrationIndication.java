/*
 * A field-less message whose entire wire form is the short 2001; read consumes nothing and
 * toString returns a one-line header.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class RegistrationIndication extends ContextMessage {
  public RegistrationIndication() {
  }

  public RegistrationIndication(SessionId p_ses) {
    super(p_ses);
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2001);
  }

  /**
   * Nothing follows the short on the wire, so there is nothing to read.
   */
  @Override
  public void read(DataInput p_in) {
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("RegistrationIndication:\n");

    return buffer.toString();
  }
}
