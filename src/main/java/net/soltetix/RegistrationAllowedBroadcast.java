/*
 * Carries one boolean: write emits the short 2055 and then the flag as one byte, and read restores
 * registrationAllowed from that byte.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class RegistrationAllowedBroadcast extends ContextMessage {
  public Boolean registrationAllowed;

  public RegistrationAllowedBroadcast() {
  }

  public RegistrationAllowedBroadcast(SessionId p_ses) {
    super(p_ses);
  }

  @Override
  public void write(DataOutput p_out) throws IOException {
    p_out.writeShort(2055);
    // writeBoolean writes 1 for true and 0 for false; unboxing needs a non-null value.
    p_out.writeBoolean(registrationAllowed.booleanValue());
  }

  @Override
  public void read(DataInput p_in) throws IOException {
    // readBoolean treats any nonzero byte as true.
    registrationAllowed = p_in.readBoolean();
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("RegistrationAllowedBroadcast:\n");
    buffer.append("\tregistrationAllowed = ");
    buffer.append(registrationAllowed);
    buffer.append("\n");

    return buffer.toString();
  }
}
