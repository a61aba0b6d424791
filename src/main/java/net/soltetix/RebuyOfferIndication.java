/*
 * Carries one long, responseTime: write emits the short 2038 and then the long, and read restores
 * responseTime from the eight bytes after that short.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class RebuyOfferIndication extends ContextMessage {
  /**
   * Boxed, so null until set; write unboxes it and needs a value.
   */
  public Long responseTime;

  public RebuyOfferIndication() {
  }

  public RebuyOfferIndication(SessionId p_ses) {
    super(p_ses);
  }

  public Long getResponseTime() {
    return responseTime;
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2038);
    p_out.writeLong(responseTime.longValue());
  }

  @Override
  public void read(DataInput p_in) throws IOException {
    // Reads exactly eight bytes; a shorter stream ends in EOFException.
    responseTime = p_in.readLong();
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("RebuyOfferIndication:\n");
    buffer.append("\tresponseTime = ");
    buffer.append(responseTime);
    buffer.append("\n");

    return buffer.toString();
  }
}
