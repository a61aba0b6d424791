/*
 * A body-less signal for a session: on the wire it is only the type code 3003.
 */
package app.net.messages;

import app.job.SessionId;

import messaging.ContextMessage;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class RegistrationIndicationMessage extends ContextMessage {


	public RegistrationIndicationMessage(final SessionId id) {
		super(id);
	}

	public RegistrationIndicationMessage() {
	}
	
	@Override
	public void write(DataOutput out) throws IOException {
		out.writeShort(3003);
	}

	@Override
	public void read(DataInput in) {
	}

	@Override
	public String toString() {
		final StringBuffer s = new StringBuffer();
		s.append("RegistrationIndication:\n");
		return s.toString();
	}
}
