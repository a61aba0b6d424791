package app.text;

import app.job.SessionId;
import messaging.Message2;

/**
 * Carries one SessionId, kept as given without any null check.
 */
public class PlayerMessage extends Message2 {
	private SessionId player;

	public PlayerMessage(SessionId player) {
		this.player = player;
	}

	public SessionId getPlayer() {
		return player;
	}
}
