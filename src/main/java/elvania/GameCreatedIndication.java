/*
 * Immutable message carrying a container key, a table session id and a game type, the same three
 * values GameJoinListener.onGameJoined takes. Each getter returns its constructor argument.
 */
package elvania;

import app.job.SessionId;

import app.game2.GameSessionKey;
import messaging.Message2;
import app.job.GameType;

public class GameCreatedIndication extends Message2 {

    private final GameSessionKey containerId;
    private final SessionId tableId;
    private final GameType gameParams;

    public GameCreatedIndication(
            GameSessionKey containerId, SessionId tableId, GameType gameParams) {
        this.containerId = containerId;
        this.tableId = tableId;
        this.gameParams = gameParams;
    }

    public GameSessionKey getContainerId() {
        return containerId;
    }

    public SessionId getTableId() {
        return tableId;
    }

    public GameType getGameParams() {
        return gameParams;
    }

}
