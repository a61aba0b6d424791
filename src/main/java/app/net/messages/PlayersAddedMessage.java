/*
 * Carries a list of RegisteredPlayerTuple records for one session. write emits type code 3000 and
 * then the list through ListCodec. read, which MessageParser calls after it has already consumed
 * that code, rebuilds the list.
 */
package app.net.messages;

import app.job.SessionId;

import messaging.ContextMessage;

import app.net.types.RegisteredPlayerTuple;

import app.protocol.io.ListCodec;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public class PlayersAddedMessage extends ContextMessage {
	public List players;


	public PlayersAddedMessage(final SessionId id) {
		super(id);
	}
	
	public PlayersAddedMessage() {
	}
	
	public List getPlayers() {
		return this.players;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		// 3000 must stay equal to the matching case in MessageParser.parse, or the message is
		// parsed as a different type.
		out.writeShort(3000);
		ListCodec.writeSerializables(this.players, out);
	}

	@Override
	public void read(DataInput in) throws IOException {
		// Expects the stream to start just after the type code.
		this.players = ListCodec.readSerializables(RegisteredPlayerTuple.class, in);
	}
	
	@Override
	public String toString() {
		final StringBuffer s = new StringBuffer();
		s.append("PlayersAdded:\n");
		s.append("\tnewPlayers = ");
		s.append(this.players);
		s.append("\n");
		return s.toString();
	}
}
