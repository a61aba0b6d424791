/*
 * Wraps a TourState: write emits the short 2000 and then lets the state write itself, and read
 * builds a fresh TourState from the stream, so the state's write and its DataInput constructor
 * must keep the same layout.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import model2.TourState;

public class StateIndication extends ContextMessage {
  public TourState tourState;

  public StateIndication() {
  }

  public StateIndication(SessionId p_ses) {
    super(p_ses);
  }

  public TourState getTourState() {
    return tourState;
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2000);
    // tourState must be non-null here.
    tourState.write(p_out);
  }

  @Override
  public void read(DataInput p_in) throws IOException {
    tourState = new TourState(p_in);
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("StateIndication:\n");
    buffer.append("\ttourState = ");
    buffer.append(tourState);
    buffer.append("\n");

    return buffer.toString();
  }
}
