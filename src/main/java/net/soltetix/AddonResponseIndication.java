/*
 * Carries an optional chip count and a response value: after the short 2034, write emits a
 * presence byte, the long only when present, then the response value as one byte; read mirrors
 * this.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import model2.AddonResponseValue;

public class AddonResponseIndication extends ContextMessage {
  public Long addedChips;
  public AddonResponseValue addonResponseValue;

  public AddonResponseIndication() {
  }

  public AddonResponseIndication(SessionId p_ses) {
    super(p_ses);
  }

  public AddonResponseValue getAddonResponseValue() {
    return addonResponseValue;
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2034);
    // presence flag for the optional chip count
    p_out.writeByte(addedChips != null ? 1 : 0);
    // With 500 chips the message takes 2+1+8+1 = 12 bytes; with null chips, 2+1+1 = 4.
    if (addedChips != null) {
      p_out.writeLong(addedChips.longValue());
    }
    p_out.writeByte(addonResponseValue.getValue());
  }

  @Override
  public void read(DataInput p_in) throws IOException {
    // Only a flag of exactly 1 reads the long; any other byte leaves addedChips unchanged, null on
    // a fresh instance.
    if (p_in.readByte() == 1) {
      addedChips = p_in.readLong();
    }

    addonResponseValue = new AddonResponseValue(p_in.readByte());
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("AddonResponseIndication:\n");
    buffer.append("\taddedChips = ");
    buffer.append(addedChips);
    buffer.append("\n");
    buffer.append("\taddonResponseValue = ");
    buffer.append(addonResponseValue);
    buffer.append("\n");

    return buffer.toString();
  }
}
