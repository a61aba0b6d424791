/*
 * A field-less message: write emits only the short 2054, read consumes nothing, and toString
 * returns a one-line header naming the class.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class UnregistrationClosedBroadcast extends ContextMessage {
  public UnregistrationClosedBroadcast() {
  }

  public UnregistrationClosedBroadcast(SessionId p_ses) {
    super(p_ses);
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2054);
  }

  /**
   * Nothing follows the short on the wire, so no bytes are read.
   */
  @Override
  public void read(DataInput p_in) {
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("UnregistrationClosedBroadcast:\n");

    return buffer.toString();
  }
}
