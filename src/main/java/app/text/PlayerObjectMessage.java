/*
 * ObjectMessage whose payload is a SessionId; readers get it back untyped from getPayload.
 */
package app.text;

import app.job.SessionId;

public class PlayerObjectMessage extends ObjectMessage {
	public PlayerObjectMessage(SessionId sessionId) {
		super(sessionId);
	}
}
