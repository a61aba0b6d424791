/*
 * Carries an optional chip count and a rebuy response value: after the short 2037, write emits a
 * presence byte, the long only when present, and the value as one byte; read mirrors this.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import model2.RebuyResponseValue;

public class RebuyResponseIndication extends ContextMessage {
  public Long addedChips;
  public RebuyResponseValue rebuyResponseValue;

  public RebuyResponseIndication() {
  }

  public RebuyResponseIndication(SessionId p_ses) {
    super(p_ses);
  }

  public RebuyResponseValue getRebuyResponseValue() {
    return rebuyResponseValue;
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2037);
    // presence flag for the optional chip count
    p_out.writeByte(addedChips != null ? 1 : 0);
    // With 200 chips the body is 1+8+1 = 10 bytes after the short; with null chips it is 1+1 = 2.
    if (addedChips != null) {
      p_out.writeLong(addedChips.longValue());
    }
    p_out.writeByte(rebuyResponseValue.getValue());
  }

  @Override
  public void read(DataInput p_in) throws IOException {
    // A flag other than exactly 1 skips the long and leaves addedChips unchanged, null on a fresh
    // instance.
    if (p_in.readByte() == 1) {
      addedChips = p_in.readLong();
    }

    rebuyResponseValue = new RebuyResponseValue(p_in.readByte());
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("RebuyResponseIndication:\n");
    buffer.append("\taddedChips = ");
    buffer.append(addedChips);
    buffer.append("\n");
    buffer.append("\trebuyResponseValue = ");
    buffer.append(rebuyResponseValue);
    buffer.append("\n");

    return buffer.toString();
  }
}
