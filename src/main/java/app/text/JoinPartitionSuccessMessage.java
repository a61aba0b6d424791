/*
 * Message2 carrying a partition's SessionId and TournamentKind, both fixed at construction and
 * exposed through getters.
 */
package app.text;

import app.job.SessionId;
import app.logging.Log;
import app.lobby4.TournamentKind;
import messaging.Message2;

/**
 * Pairs a partition's SessionId with its TournamentKind.
 */
public class JoinPartitionSuccessMessage extends Message2 {
	private SessionId sessionId;
	private TournamentKind tournamentKind;

	public JoinPartitionSuccessMessage(SessionId sessionId, TournamentKind tournamentKind) {
		// Writes an info entry through the Log singleton before the fields are set, so each
		// construction leaves one log line with this message as its source.
		Log.getInstance().info(this, "Creating a JoinPartitionSuccessfulMessage");
		this.sessionId = sessionId;
		this.tournamentKind = tournamentKind;
	}

	public SessionId getSessionId() {
		return sessionId;
	}

	public TournamentKind getTournamentKind() {
		return tournamentKind;
	}
}
