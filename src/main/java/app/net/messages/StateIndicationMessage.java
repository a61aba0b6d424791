/*
 * Bundles a DynamicState and a TournamentStaticState for a session. write emits type code 3002 and
 * then each part's own encoding. read rebuilds both parts from a stream positioned after the code.
 */
package app.net.messages;

import app.job.SessionId;

import messaging.ContextMessage;

import app.net.types.DynamicState;
import app.net.types.TournamentStaticState;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StateIndicationMessage extends ContextMessage {

	public DynamicState dynamicState;
	public TournamentStaticState staticState;



	public StateIndicationMessage(final SessionId id) {
		super(id);
	}
	
	public StateIndicationMessage() {
	}
	
	public DynamicState getDynamicState() {
		return this.dynamicState;
	}
	
	public TournamentStaticState getStaticState() {
		return this.staticState;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		// Both states must be non-null when this is called; calling write on a null field throws
		// NullPointerException.
		out.writeShort(3002);
		this.dynamicState.write(out);
		this.staticState.write(out);

	}

	@Override
	public void read(DataInput in) throws IOException {
		// The order must mirror write, dynamic state first and then static, because the stream
		// carries no field markers.
		this.dynamicState = new DynamicState(in);
		this.staticState = new TournamentStaticState(in);
	}

	@Override
	public String toString() {
		final StringBuffer s = new StringBuffer();
		s.append("StateIndication:\n");
		s.append("\tdynamicState = ");
		s.append(this.dynamicState);
		s.append("\n");
		s.append("\tstaticState = ");
		s.append(this.staticState);
		s.append("\n");
		return s.toString();
	}
}
