/*
 * Carries a rank and a stack: after the short 2044, write emits the int rank then the long stack,
 * and read takes them in that order, so the body is always twelve bytes.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class RankUpdateIndication extends ContextMessage {
  public Integer rank;
  public Long stack;

  public RankUpdateIndication() {
  }

  public RankUpdateIndication(SessionId p_ses) {
    super(p_ses);
  }

  public Integer getRank() {
    return rank;
  }

  public Long getStack() {
    return stack;
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2044);
    // Both fields are unboxed, so each must be set before write.
    p_out.writeInt(rank.intValue());
    p_out.writeLong(stack.longValue());
  }

  @Override
  public void read(DataInput p_in) throws IOException {
    // Order must match write: four rank bytes, then eight stack bytes.
    rank = p_in.readInt();
    stack = p_in.readLong();
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("RankUpdateIndication:\n");
    buffer.append("\trank = ");
    buffer.append(rank);
    buffer.append("\n");
    buffer.append("\tstack = ");
    buffer.append(stack);
    buffer.append("\n");

    return buffer.toString();
  }
}
