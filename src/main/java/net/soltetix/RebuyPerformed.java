/*
 * Wraps a single PlayerAddonRebuyTuple: write emits the short 2039 and lets the tuple write
 * itself, and read builds a new tuple from the stream, so the tuple's write and its DataInput
 * constructor must agree on layout.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import model2.PlayerAddonRebuyTuple;

public class RebuyPerformed extends ContextMessage {
  public PlayerAddonRebuyTuple playerAddonRebuyTuple;

  public RebuyPerformed() {
  }

  public RebuyPerformed(SessionId p_ses) {
    super(p_ses);
  }

  public PlayerAddonRebuyTuple getPlayerAddonRebuyTuple() {
    return playerAddonRebuyTuple;
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2039);
    // The tuple must be set, or this call throws NullPointerException.
    playerAddonRebuyTuple.write(p_out);
  }

  @Override
  public void read(DataInput p_in) throws IOException {
    playerAddonRebuyTuple = new PlayerAddonRebuyTuple(p_in);
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("RebuyPerformed:\n");
    buffer.append("\tplayerAddonRebuyTuple = ");
    buffer.append(playerAddonRebuyTuple);
    buffer.append("\n");

    return buffer.toString();
  }
}
