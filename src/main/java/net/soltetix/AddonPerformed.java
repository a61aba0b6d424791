/*
 * Carries one int, playerId: write emits the short 2035 then the int, and read fills playerId from
 * the next four bytes, expecting the stream already past that short.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class AddonPerformed extends ContextMessage {
  /**
   * Boxed, so it stays null until set or read; write needs it non-null.
   */
  public Integer playerId;

  public AddonPerformed() {
  }

  public AddonPerformed(SessionId p_ses) {
    super(p_ses);
  }

  public Integer getPlayerId() {
    return playerId;
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2035);
    p_out.writeInt(playerId.intValue());
  }

  @Override
  public void read(DataInput p_in) throws IOException {
    playerId = p_in.readInt();
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("AddonPerformed:\n");
    buffer.append("\tplayerId = ");
    buffer.append(playerId);
    buffer.append("\n");

    return buffer.toString();
  }
}
