/*
 * Message2 carrying a single SessionId, set once in the constructor.
 */
package app.text;

import app.job.SessionId;
import messaging.Message2;

public class PlayerMessage extends Message2 {
	private SessionId sessionId;

	public PlayerMessage(SessionId sessionId) {
		this.sessionId = sessionId;
	}

	public SessionId getSessionId() {
		return sessionId;
	}
}
