/*
 * Carries a break length and an optional description: after the short 2018, write emits the int, a
 * presence byte, and the description only when present; read mirrors that order.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class BreakStart extends ContextMessage {
  public Integer breakLength;
  public String description;

  public BreakStart() {
  }

  public BreakStart(SessionId p_ses) {
    super(p_ses);
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2018);
    // breakLength must be set, as it is unboxed.
    p_out.writeInt(breakLength.intValue());

    p_out.writeByte(description != null ? 1 : 0);

    if (description != null) {
      // writeUTF adds a two-byte length, so a description over 65535 encoded bytes throws
      // UTFDataFormatException.
      p_out.writeUTF(description);
    }
  }

  @Override
  public void read(DataInput p_in) throws IOException {
    breakLength = p_in.readInt();

    if (p_in.readByte() == 1) {
      description = p_in.readUTF();
    }
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("BreakStart:\n");
    buffer.append("\tbreakLength = ");
    buffer.append(breakLength);
    buffer.append("\n");
    buffer.append("\tdescription = ");
    buffer.append(description);
    buffer.append("\n");

    return buffer.toString();
  }
}
