/*
 * Carries one long, prizePool: write emits the short 2023 and then the eight-byte long, and read
 * restores the field from those eight bytes with the stream already past the short.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class PrizePoolUpdate extends ContextMessage {
  public Long prizePool;

  public PrizePoolUpdate() {
  }

  public PrizePoolUpdate(SessionId p_ses) {
    super(p_ses);
  }

  public Long getPrizePool() {
    return prizePool;
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2023);
    // Unboxing here fails with NullPointerException if prizePool is unset.
    p_out.writeLong(prizePool.longValue());
  }

  @Override
  public void read(DataInput p_in) throws IOException {
    prizePool = p_in.readLong();
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("PrizePoolUpdate:\n");
    buffer.append("\tprizePool = ");
    buffer.append(prizePool);
    buffer.append("\n");

    return buffer.toString();
  }
}
