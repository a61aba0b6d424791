/*
 * Carries a list of standings whose encoding is left to ListCodec: write emits the short 2047 then
 * hands the list to writeSerializables, and read rebuilds it with readSerializables, naming
 * PlayerStackTuple as the element class.
 */
package net.soltetix;

import app.job.SessionId;
import app.protocol.io.ListCodec;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import messaging.ContextMessage;
import model2.PlayerStackTuple;

public class CurrentStandingsStateIndication extends ContextMessage {
  /**
   * Raw List; read fills it with PlayerStackTuple elements, so anything written should decode as
   * that class.
   */
  public List currentStandings;

  public CurrentStandingsStateIndication() {
  }

  public CurrentStandingsStateIndication(SessionId p_ses) {
    super(p_ses);
  }

  public List getCurrentStandings() {
    return currentStandings;
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2047);
    ListCodec.writeSerializables(currentStandings, p_out);
  }

  @Override
  public void read(DataInput p_in) throws IOException {
    currentStandings = ListCodec.readSerializables(PlayerStackTuple.class,
        p_in);
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("CurrentStandingsStateIndication:\n");
    buffer.append("\tcurrentStandings = ");
    buffer.append(currentStandings);
    buffer.append("\n");

    return buffer.toString();
  }
}
