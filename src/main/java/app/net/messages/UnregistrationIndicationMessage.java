/*
 * Encodes the type code 3004 followed by a presence flag, and adds one byte for the cause only
 * when a cause is set.
 */
package app.net.messages;

import app.job.SessionId;

import messaging.ContextMessage;

import app.net.types.UnregistrationCause;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Unregistration indication; the optional cause parameter carries the reason.
 */
public class UnregistrationIndicationMessage extends ContextMessage {

	public UnregistrationCause cause;


	public UnregistrationIndicationMessage(final SessionId id) {
		super(id);
	}
	
	public UnregistrationIndicationMessage() {
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeShort(3004);
		// A set cause with code 2 becomes the bytes 1, 2 after the type code; a null cause becomes
		// the single byte 0.
		out.writeByte((this.cause != null) ? 1 : 0);
		if (this.cause != null) out.writeByte(this.cause.getCause());
	}

	@Override
	public void read(DataInput in) throws IOException {
		// Any flag byte other than 1, including 0, leaves cause null and consumes no second byte.
		if (in.readByte() == 1) this.cause = new UnregistrationCause(in.readByte());
	}
	
	@Override
	public String toString() {
		final StringBuffer s = new StringBuffer();
		s.append("UnregistrationIndication:\n");
		s.append("\tcause = ");
		s.append(this.cause);
		s.append("\n");
		return s.toString();
	}
}
