/*
 * Message2 subclass carrying one SessionId, set at construction and read back through
 * getSessionId; there is no setter.
 */
package app.text;

import app.job.SessionId;
import messaging.Message2;

public class ActivePlayerMessage extends Message2 {
    private SessionId sessionId;

    public ActivePlayerMessage(SessionId sessionId) {
        this.sessionId = sessionId;
    }

    public SessionId getSessionId() {
        return sessionId;
    }
}
