/*
 * Carries one long, averageStack: write emits the short 2020 then eight bytes of the long, and
 * read refills the field from those eight bytes once the stream is past the short.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class AverageStackUpdate extends ContextMessage {
  public Long averageStack;

  public AverageStackUpdate() {
  }

  public AverageStackUpdate(SessionId p_ses) {
    super(p_ses);
  }

  public Long getAverageStack() {
    return averageStack;
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2020);
    // Throws NullPointerException if averageStack was never set, since it is unboxed here.
    p_out.writeLong(averageStack.longValue());
  }

  @Override
  public void read(DataInput p_in) throws IOException {
    averageStack = p_in.readLong();
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("AverageStackUpdate:\n");
    buffer.append("\taverageStack = ");
    buffer.append(averageStack);
    buffer.append("\n");

    return buffer.toString();
  }
}
