/*
 * Callback taking the same three values a GameCreatedIndication carries: container key, table
 * session id and game type.
 */
package dalrino;

import app.game2.GameSessionKey;
import app.job.SessionId;
import app.job.GameType;

public interface GameJoinListener {

    void onGameJoined(
            GameSessionKey containerId,
            SessionId tableId,
            GameType gameParams);

}
