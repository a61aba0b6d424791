package app.text;

import app.job.SessionId;
import app.logging.Log;
import app.lobby4.TournamentKind;
import messaging.Message2;

/**
 * Pairs a player SessionId with a TournamentKind partition.
 */
public class JoinPartitionSuccessMessage extends Message2 {
	private SessionId player;
	private TournamentKind partition;

	public JoinPartitionSuccessMessage(SessionId player, TournamentKind partition) {
		// Logs an info line on every construction, before the fields are set.
		Log.getInstance().info(this, "Creating a JoinPartitionSuccessfulMessage");
		this.player = player;
		this.partition = partition;
	}

	public SessionId getPlayer() {
		return player;
	}

	public TournamentKind getPartition() {
		return partition;
	}
}
