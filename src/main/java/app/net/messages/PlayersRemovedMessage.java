/*
 * Carries the list of RegisteredPlayerTuple records for players leaving a session. write emits
 * type code 3001 followed by the list through ListCodec. read rebuilds the list from a stream
 * whose code MessageParser has already consumed.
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

public class PlayersRemovedMessage extends ContextMessage {
	public List removedPlayers;


	public PlayersRemovedMessage(final SessionId id) {
		super(id);
	}
	
	public PlayersRemovedMessage() {
	}
	
	public List getRemovedPlayers() {
		return this.removedPlayers;
	}
	
	@Override
	public void write(DataOutput out) throws IOException {
		// 3001 has to match its case in MessageParser.parse, which chooses this class from that
		// code alone.
		out.writeShort(3001);
		ListCodec.writeSerializables(this.removedPlayers, out);
	}

	@Override
	public void read(DataInput in) throws IOException {
		// Reads only the list, because the type code was already taken off the stream.
		this.removedPlayers = ListCodec.readSerializables(RegisteredPlayerTuple.class, in);
	}

	@Override
	public String toString() {
		final StringBuffer s = new StringBuffer();
		s.append("PlayersRemoved:\n");
		s.append("\tremovedPlayers = ");
		s.append(this.removedPlayers);
		s.append("\n");
		return s.toString();
	}
}
