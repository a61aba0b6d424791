/*
 * Wraps a TournamentStaticState: write emits the short 2053 and lets the state serialize itself,
 * and read constructs a new one from the stream, replacing any previous value.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import model2.TournamentStaticState;

public class StaticStateIndication extends ContextMessage {
  public TournamentStaticState staticState;

  public StaticStateIndication() {
  }

  public StaticStateIndication(SessionId p_ses) {
    super(p_ses);
  }

  public TournamentStaticState getStaticState() {
    return staticState;
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2053);
    // Needs staticState set; its own write and DataInput constructor must agree on byte layout for
    // the round trip to work.
    staticState.write(p_out);
  }

  @Override
  public void read(DataInput p_in) throws IOException {
    staticState = new TournamentStaticState(p_in);
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("StaticStateIndication:\n");
    buffer.append("\tstaticState = ");
    buffer.append(staticState);
    buffer.append("\n");

    return buffer.toString();
  }
}
