/*
 * Carries one int, topPositionsPaid: write emits the short 2022 and then the four-byte int, and
 * read restores the field from those four bytes with the stream already past the short.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class TopPositionsPaidUpdate extends ContextMessage {
  public Integer topPositionsPaid;

  public TopPositionsPaidUpdate() {
  }

  public TopPositionsPaidUpdate(SessionId p_ses) {
    super(p_ses);
  }

  public Integer getTopPositionsPaid() {
    return topPositionsPaid;
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2022);
    // Unboxing needs a non-null value; a null field throws NullPointerException here.
    p_out.writeInt(topPositionsPaid.intValue());
  }

  @Override
  public void read(DataInput p_in) throws IOException {
    topPositionsPaid = p_in.readInt();
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("TopPositionsPaidUpdate:\n");
    buffer.append("\ttopPositionsPaid = ");
    buffer.append(topPositionsPaid);
    buffer.append("\n");

    return buffer.toString();
  }
}
