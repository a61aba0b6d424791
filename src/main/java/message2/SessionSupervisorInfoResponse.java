/*
 * A response holding the SessionSupervisorInfo passed to the constructor plus a game session id
 * that can be set afterwards.
 */
package message2;

import app.job.SessionId;
import app.session5.SessionSupervisorInfo;
import messaging.Message2;

public class SessionSupervisorInfoResponse extends Message2 {
    private SessionSupervisorInfo sessionSupervisorInfo;
    /**
     * Null until setGameSessionId is called; it has no getter and is read only by toString.
     */
    private SessionId gameSessionId;

    public SessionSupervisorInfoResponse(SessionSupervisorInfo message) {
        this.sessionSupervisorInfo = message;
    }

    public SessionSupervisorInfo getSessionSupervisorInfo() {
        return sessionSupervisorInfo;
    }

    public void setGameSessionId(SessionId gameSessionId) {
        this.gameSessionId = gameSessionId;
    }

    @Override
    public String toString() {
        // The label printed is SessionSupervisorInfoResponseMessage rather than the class name,
        // and an unset field prints as null.
        return "SessionSupervisorInfoResponseMessage{" +
                "m_sessionSupervisorInfo=" + sessionSupervisorInfo +
                ", m_gameSessionId=" + gameSessionId +
                '}';
    }
}
