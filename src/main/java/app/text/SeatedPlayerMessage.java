/*
 * Message2 carrying a single SessionId, stored at construction and exposed only through a getter.
 */
package app.text;

import app.job.SessionId;
import messaging.Message2;

public class SeatedPlayerMessage extends Message2 {
	private SessionId sessionId;

	public SeatedPlayerMessage(SessionId sessionId) {
		this.sessionId = sessionId;
	}

	public SessionId getSessionId() {
		return sessionId;
	}
}
