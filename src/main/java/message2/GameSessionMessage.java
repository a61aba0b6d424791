/*
 * A message carrying one SessionId, set only by the constructor and never changed.
 */
package message2;

import app.job.SessionId;
import messaging.Message2;

public class GameSessionMessage extends Message2 {
    private SessionId gameSession;

    public GameSessionMessage(SessionId gameSession) {
        this.gameSession = gameSession;
    }

    public SessionId getGameSession() {
        return gameSession;
    }
}
